/*
 * Holds a list-style response (result, code, message, nation, timestamp and a list of Data
 * entries) and converts it to and from an Android Parcel so it can pass between components. The
 * outer model writes its five strings, then a presence flag, and for a non-null list the count
 * followed by each Data written inline. The Parcel constructor reads these back in the same order.
 * Data does the same for its 28 string fields, and each CREATOR hands the Parcel to the matching
 * secondary constructor, so read and write orders must stay in step.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable with a null default, so an instance built with no arguments has all
 * fields null, and each null field survives a parcel round trip as null.
 */
data class OneLogin_ListModel(

        var result : String? = null,

        var code : String? = null,

        var message : String? = null,

        var nation : String? = null,

        var timestamp : String? = null,

        var value : List<Data>? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: five strings, then the list.
     * For example, a list of two entries is read as flag 1, size 2, then two Data records consumed
     * one after another from the same parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // a 0 marker means a null list, otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here serves as both the initial capacity and the loop count, so a
                // written size of 0 yields an empty, non-null list.
                val size = parcel.readInt()
                val list = ArrayList<Data>(size)
                for (i in 0 until size) {
                    // Each Data consumes exactly its 28 strings, leaving the parcel positioned at
                    // the start of the next entry.
                    list.add(Data.CREATOR.createFromParcel(parcel))
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(nation)
        parcel.writeString(timestamp)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // size and loop below, which it cannot do on the var itself.
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value.size)
            for (data in value) {
                // Entries are written inline rather than through writeParcelable, so no class name
                // precedes them, and the reader calls Data.CREATOR directly.
                data.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * The first 22 properties default to an empty string and the last six to null. These defaults
     * apply only to direct construction: the Parcel constructor passes every value explicitly, so
     * a null written by writeString comes back as null, not as an empty string.
     */
    data class Data(

            var userKey : String? = "",

            var name :  String? = "",

            var email:  String? = "",

            var deviceType : String? = "",

            var userStatus : String? = "",

            var appType :  String? = "",

            var lastLoginDate : String? = "",

            var lastLogoffDate : String? = "",

            var online : String? = "",

            var longOffline : String? = "",

            var logoutUC :  String? = "",

            var decPhoneNum :  String? = "",

            var nationType :  String? = "",

            var profileImg:  String? = "",

            var profileImgThume:  String? = "",

            var transferExist :  String? = "",

            var passiveblockstatus:  String? = "",

            var interPhoneNum:  String? = "",

            var blockstatus:  String? = "",

            var qrpath:  String? = "",

            var passwd :  String? = "",

            var registerID :  String? = "",


            var code:  String? = null,


            var strusername : String? = null,


            var company:  String? = null,

            var sender:  String? = null,

            var fullPath:  String? = null,



            var thumbnailPath :  String? = null
    ) : Parcelable {
        /**
         * Reads 28 strings by position, so the nth read fills the nth primary-constructor
         * parameter and must match the nth writeString call in writeToParcel. Adding, removing or
         * reordering a property needs the same change in both places, or every later field shifts.
         */
        constructor(parcel: Parcel) : this(
               parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userKey)
            parcel.writeString(name)
            parcel.writeString(email)
            parcel.writeString(deviceType)
            parcel.writeString(userStatus)
            parcel.writeString(appType)
            parcel.writeString(lastLoginDate)
            parcel.writeString(lastLogoffDate)
            parcel.writeString(online)
            parcel.writeString(longOffline)
            parcel.writeString(logoutUC)
            parcel.writeString(decPhoneNum)
            parcel.writeString(nationType)
            parcel.writeString(profileImg)
            parcel.writeString(profileImgThume)
            parcel.writeString(transferExist)
            parcel.writeString(passiveblockstatus)
            parcel.writeString(interPhoneNum)
            parcel.writeString(blockstatus)
            parcel.writeString(qrpath)
            parcel.writeString(passwd)
            parcel.writeString(registerID)
            parcel.writeString(code)
            parcel.writeString(strusername)
            parcel.writeString(company)
            parcel.writeString(sender)
            parcel.writeString(fullPath)
            parcel.writeString(thumbnailPath)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same creator pattern for the outer model, with createFromParcel delegating to the
     * Parcel constructor above.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OneLogin_ListModel> {
            override fun createFromParcel(parcel: Parcel): OneLogin_ListModel {
                return OneLogin_ListModel(parcel)
            }

            override fun newArray(size: Int): Array<OneLogin_ListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
