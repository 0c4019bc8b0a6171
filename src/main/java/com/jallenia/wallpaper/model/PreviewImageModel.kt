/*
 * Carries one preview item's id, type and url between screens as a Parcelable. The three fields
 * are written and read back in the same order.
 */
package com.jallenia.wallpaper.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture handed to the preview: type 1 video, 2 picture, 3 group.
 */
data class PreviewImageModel(val id: Int, val type: Int, val url: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(source: Parcel) =
            PreviewImageModel(source.readInt(), source.readInt(), source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<PreviewImageModel>(size)
    }
}
