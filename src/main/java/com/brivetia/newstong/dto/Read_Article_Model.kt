/*
 * Holds an article reply (result, code, message) and an optional nested Data, which carries the
 * article's text fields and an optional list of image entries. Data and its image entries can be
 * passed between Android components as Parcelables. Each class writes its strings in constructor
 * order. A nullable nested value is preceded by an int flag, 0 for absent and 1 for present, and
 * the image list also writes its size before its items. The secondary constructors read in exactly
 * the same order, so adding or reordering a field means changing both sides together.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable

class Read_Article_Model(

	var result: String? = null,
	var code: String? = null,
	var message: String? = null,
	var data: Data? = null
) : Parcelable {
	/**
	 * Reads fields in the order writeToParcel wrote them; a 0 flag gives null data, otherwise Data
	 * reads its own fields inline from the same parcel.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(result)
		parcel.writeString(code)
		parcel.writeString(message)
		// Presence flag followed by the nested object's own fields
		val data = this.data
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Writes Data straight into this parcel rather than through writeParcelable, so no
			// class name is stored and the reader must call Data.CREATOR itself.
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Android framework looks up a field named CREATOR when unparcelling, so the companion
	 * must keep this name.
	 */
	companion object CREATOR : Parcelable.Creator<Read_Article_Model> {
		override fun createFromParcel(parcel: Parcel): Read_Article_Model {
			return Read_Article_Model(parcel)
		}

		override fun newArray(size: Int): Array<Read_Article_Model?> {
			return arrayOfNulls(size)
		}
	}


	data class imglist(

		var ImageSeq: String? = "",
		var ImageUrl: String? = "",
		var ImageWidth: String? = "",
		var ImageHeight: String? = "",
		var ImageFlag: String? = ""
	) : Parcelable {
		/**
		 * Reads five strings in the same order writeToParcel writes them; a null string comes back
		 * as null.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(ImageSeq)
			parcel.writeString(ImageUrl)
			parcel.writeString(ImageWidth)
			parcel.writeString(ImageHeight)
			parcel.writeString(ImageFlag)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<imglist> {
			override fun createFromParcel(parcel: Parcel): imglist {
				return imglist(parcel)
			}

			override fun newArray(size: Int): Array<imglist?> {
				return arrayOfNulls(size)
			}
		}
	}

	data class Data(
		var n_seq: String? = "",
		var n_writer: String? = "",
		var n_title: String? = "",
		var n_content: String? = "",
		var n_subtitle1: String? = "",

		var thumbnail_url: String? = "",
		var n_Cate: String? = "",

		var newslist: List<imglist>? = null
	) : Parcelable {
		/**
		 * For the last argument, flag 0 gives a null list; otherwise it reads a count and builds
		 * that many imglist entries in order, so flag 1 with count 2 reads two five-string blocks.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else List(parcel.readInt()) { imglist.CREATOR.createFromParcel(parcel) }
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(n_seq)
			parcel.writeString(n_writer)
			parcel.writeString(n_title)
			parcel.writeString(n_content)
			parcel.writeString(n_subtitle1)
			parcel.writeString(thumbnail_url)
			parcel.writeString(n_Cate)
			// Presence flag, then size and each item
			val newslist = this.newslist
			if (newslist == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				// The size comes first so the reader knows how many imglist blocks to consume; an
				// empty list writes 1 then 0 and reads back as an empty list, not null.
				parcel.writeInt(newslist.size)
				for (item in newslist) {
					item.writeToParcel(parcel, flags)
				}
			}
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
