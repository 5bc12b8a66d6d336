/*
 * Holds a media asset's id, type and image and video filenames, sends them through Android
 * Parcels, and turns the filenames into paths. Both parcel methods handle the four strings in one
 * fixed order, so they must change together.
 */
package com.mad.android.minimaldaily.model

import android.os.Parcel
import android.os.Parcelable
import app.image.AppUtils

data class AssetElement(
    val id: String,
    val type: String,
    var imageFilename: String? = "",
    var videoFilename: String? = ""
) : Parcelable {
    /**
     * A null read becomes an empty string, so a null filename comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(imageFilename)
        parcel.writeString(videoFilename)
    }

    /**
     * Supports local filenames, absolute paths and absolute URLs.
     */
    val imageFilePath: String
        get() {
            if (imageFilename == null) {
                return ""
            }
            return if (imageFilename!!.startsWith("/") || imageFilename!!.startsWith("https://") || imageFilename!!.startsWith("http://")) {
                imageFilename!!
            } else AppUtils.getLocalImagePath(imageFilename!!)
        }

    /**
     * Supports local filenames, absolute paths and absolute URLs.
     */
    val videoFilePath: String
        get() {
            if (videoFilename == null) {
                return ""
            }
            // Video names follow the same rules and use the same local image path helper.
            return if (videoFilename!!.startsWith("/") || videoFilename!!.startsWith("https://") || videoFilename!!.startsWith("http://")) {
                videoFilename!!
            } else AppUtils.getLocalImagePath(videoFilename!!)
        }

    /**
     * Type matches are exact and case-sensitive, so "Image" sets none of the three flags.
     */
    val isImage: Boolean
        get() = type == "image"

    val isVideo: Boolean
        get() = type == "video"

    val isLivePhoto: Boolean
        get() = type == "livephoto"

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = AssetElementCreator()
    }
}
