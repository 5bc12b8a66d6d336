package com.mad.android.minimaldaily.model

import android.os.Parcel
import android.os.Parcelable

/** AssetElement.CREATOR: rebuilds an element from the parcel written by writeToParcel. */
class AssetElementCreator : Parcelable.Creator<AssetElement> {
    override fun createFromParcel(parcel: Parcel): AssetElement = AssetElement(parcel)

    override fun newArray(size: Int): Array<AssetElement?> = arrayOfNulls(size)
}
