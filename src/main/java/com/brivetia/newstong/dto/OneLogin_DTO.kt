/*
 * Carries a login reply's result, code, message and optional supporter record through an Android
 * Parcel, with writing and reading using one fixed field order.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable

data class OneLogin_DTO(
    var result: String = "",
    var code: Int,
    var message: String = "",
    var value: OneLogin_SupporterCode? = null
): Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them; a flag of 0 yields a null value,
     * otherwise the nested record is read inline from the same Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else OneLogin_SupporterCode.CREATOR.createFromParcel(parcel)
    ){

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeInt(code)
        parcel.writeString(message)
        // A leading flag tells the reader whether a nested value follows
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OneLogin_DTO> {
        override fun createFromParcel(parcel: Parcel): OneLogin_DTO {
            return OneLogin_DTO(parcel)
        }

        override fun newArray(size: Int): Array<OneLogin_DTO?> {
            return arrayOfNulls(size)
        }
    }
}
