/*
 * Carries a response of five strings and an optional nested Data record, which holds thirty
 * strings and an optional Coin_Data record of fourteen strings, and moves all three through
 * Android Parcels. At each level, writeToParcel writes the strings in declaration order. Where a
 * child object is declared, it then writes an int flag and, if the flag is 1, the child's fields
 * inline. Each CREATOR reads the values back in exactly that sequence. Parcel values carry no
 * names, so the write order and the argument order in createFromParcel must stay identical at
 * every level. Adding or moving a field on only one side shifts every later read.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Every top-level field defaults to null and is mutable, so equals, hashCode and copy from the
 * data class reflect changes made after construction.
 */
data class OneLogin_Model( var result: String? = null,
                            var code: String? = null,
                           var message: String? = null,
                           var nation: String? = null,
                           var timestamp: String? = null,
                           var value: Data? = null): Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // writeString accepts null, and readString gives null back, so an absent field round-trips
        // as null rather than as an empty string.
        parcel.writeString(result)
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(nation)
        parcel.writeString(timestamp)
        // Presence flag, then the nested value inline
        val value = this.value
        // Example: with value null, the parcel holds the five strings followed by the int 0.
        // createFromParcel then reads 0, passes null and consumes nothing further.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // There is no length prefix, so the reader must take exactly Data's fields in order
            // before any value that follows.
            value.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the written content contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through a static field named CREATOR, and a companion object
     * with that name provides it.
     */
    companion object CREATOR : Parcelable.Creator<OneLogin_Model> {

        override fun createFromParcel(parcel: Parcel): OneLogin_Model {

            // Kotlin evaluates the arguments left to right, which lines each sequential read up
            // with its constructor position. The last argument reads the flag before deciding
            // whether to read a nested Data.
            return OneLogin_Model(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The array starts filled with nulls, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<OneLogin_Model?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The first 23 string fields default to empty strings, and the remaining strings and coin_info
     * default to null. userKey and userkey are separate fields, as are profileImg and profileimg,
     * and each one is parceled on its own.
     */
    data class Data(var  userKey: String? = "",  var  userkey: String? = "",  var   name: String? = "",
                         var   email: String? = "",  var   deviceType: String? = "",  var   userStatus: String? = "",
                         var   appType: String? = "",  var   lastLoginDate: String? = "",  var   lastLogoffDate: String? = "",
                         var   online: String? = "",  var   longOffline: String? = "",  var   logoutUC: String? = "",
                         var   decPhoneNum: String? = ""  ,  var   nationType: String? = "",  var   profileImg: String? = "",
                         var   profileImgThume: String? = "",  var   transferExist: String? = "",  var   passiveblockstatus: String? = "",
                         var   interPhoneNum: String? = "",  var   blockstatus: String? = "",  var   qrpath: String? = "",
                         var   passwd: String? = "",  var   registerID: String? = "",  var   code: String? = null,
                   var   strusername: String? = null,  var   company: String? = null,  var   wallet_addr: String? = null,
                         var   profileimgthumb: String? = null,  var   profileimg: String? = null,  var   supporter_airdrop_amount: String? = null,
                   var   coin_info: Coin_Data? = null):Parcelable  {

        /**
         * Writes all thirty strings in constructor order, then the coin presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userKey)
            parcel.writeString(userkey)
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
            parcel.writeString(wallet_addr)
            parcel.writeString(profileimgthumb)
            parcel.writeString(profileimg)
            parcel.writeString(supporter_airdrop_amount)
            // Presence flag, then the coin info inline
            val coin_info = this.coin_info
            if (coin_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Coin_Data writes its fourteen strings straight into the shared parcel, so Data's
                // reader must consume them before returning.
                coin_info.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Thirty readString calls must precede the flag read. One read too many or too few
             * would misread the flag and every later value.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Coin_Data.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fourteen nullable strings that default to empty, with no nested objects. Its parcel form is
     * therefore just the strings in declaration order.
     */
    data class Coin_Data(   var TTCOIN: String? = "",   var CTC: String? = "",   var TTPAY: String? = "",
                        var DRC: String? = "",   var ETH: String? = "",   var IDM: String? = "",
                        var ITT: String? = "",   var STC: String? = "",   var ETOC: String? = "",
                        var TFCC: String? = "",   var GTC: String? = "",   var BIDM: String? = "",
                        var TTMI: String? = "",   var TTM: String? = ""): Parcelable {

        /**
         * This order must match the fourteen reads in createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(TTCOIN)
            parcel.writeString(CTC)
            parcel.writeString(TTPAY)
            parcel.writeString(DRC)
            parcel.writeString(ETH)
            parcel.writeString(IDM)
            parcel.writeString(ITT)
            parcel.writeString(STC)
            parcel.writeString(ETOC)
            parcel.writeString(TFCC)
            parcel.writeString(GTC)
            parcel.writeString(BIDM)
            parcel.writeString(TTMI)
            parcel.writeString(TTM)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Coin_Data> {
            /**
             * Reads the strings in the same order they were written, with one read per constructor
             * parameter.
             */
            override fun createFromParcel(parcel: Parcel): Coin_Data {
                return Coin_Data(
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
                )
            }

            /**
             * Returns an all-null array of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<Coin_Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
