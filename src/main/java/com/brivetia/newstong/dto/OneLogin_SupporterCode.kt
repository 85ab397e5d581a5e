/*
 * Holds a supporter record's result, code, message, contact and key fields and moves them through
 * an Android Parcel. writeToParcel writes one int and eight strings in declaration order, and the
 * Parcel constructor reads them back in that same order, so adding or reordering a field needs the
 * same change in both.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable

data class OneLogin_SupporterCode(
    var result: String = "",
    var code: Int = 0,
    var message: String = "",
    var value: String = "",
    var phone: String = "",
    var invite_msg: String = "",
    var supporter_code: String = "",
    var userKey: String = "",
    var name: String = ""
): Parcelable {
    /**
     * Each !! throws if the Parcel holds a null string; writeToParcel writes only these non-null
     * properties, so reading a matching write never triggers it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeString(value)
        parcel.writeString(phone)
        parcel.writeString(invite_msg)
        parcel.writeString(supporter_code)
        parcel.writeString(userKey)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OneLogin_SupporterCode> {
        override fun createFromParcel(parcel: Parcel): OneLogin_SupporterCode {
            return OneLogin_SupporterCode(parcel)
        }

        override fun newArray(size: Int): Array<OneLogin_SupporterCode?> {
            return arrayOfNulls(size)
        }
    }


}
