/*
 * Holds a result, a code and an optional nested Data (nation type, phone number, user key), and
 * makes both classes Parcelable so they can pass through Android Parcels. Each writeToParcel and
 * its Parcel constructor must use the same field order: result, code, an int presence flag, then
 * Data's three strings when the flag is 1. The CREATOR companions rebuild instances and arrays.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable

data class NationCodeModel(
    var result: String? = null,
    var code: String? = null,
    var data: Data? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing Data entry
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeString(code)
        // Copied to a local because a var property cannot be smart-cast after the null check.
        val current = data
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NationCodeModel> {
        override fun createFromParcel(parcel: Parcel): NationCodeModel {
            return NationCodeModel(parcel)
        }

        override fun newArray(size: Int): Array<NationCodeModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        var nationType: String? = "",
        var phoneNum: String? = "",
        var userKey: String? = ""
    ) : Parcelable {
        /**
         * Reads the strings in the order writeToParcel writes them; values that were written as
         * null come back as null, not as the empty-string defaults.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nationType)
            parcel.writeString(phoneNum)
            parcel.writeString(userKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
