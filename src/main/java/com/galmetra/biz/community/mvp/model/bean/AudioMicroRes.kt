/*
 * Carries one audio resource, with its image and sound references, text and order, across Android
 * Parcel boundaries. writeToParcel and the Parcel constructor must handle the nine fields in the
 * same order. The CREATOR companion rebuilds instances through that constructor.
 */
package com.galmetra.biz.community.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AudioMicroRes(
    var resourceId: String? = null,
    val imgStoreFileId: String? = null,
    val soundStoreFileId: String? = null,
    val content: String? = null,
    val showOrder: Long? = null,
    val imgUrl: String? = null,
    val soundUrl: String? = null,
    val soundFileName: String? = null,
    val soundDuration: Int = 0
) : Parcelable {

    /**
     * Reads fields back in the order writeToParcel wrote them. showOrder is read with readValue,
     * so a null written by writeValue comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(imgStoreFileId)
        parcel.writeString(soundStoreFileId)
        parcel.writeString(content)
        // writeValue keeps the nullable Long intact, because writeLong cannot carry a null.
        parcel.writeValue(showOrder)
        parcel.writeString(imgUrl)
        parcel.writeString(soundUrl)
        parcel.writeString(soundFileName)
        parcel.writeInt(soundDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioMicroRes> {
        override fun createFromParcel(parcel: Parcel): AudioMicroRes {
            return AudioMicroRes(parcel)
        }

        override fun newArray(size: Int): Array<AudioMicroRes?> {
            return arrayOfNulls(size)
        }
    }
}
