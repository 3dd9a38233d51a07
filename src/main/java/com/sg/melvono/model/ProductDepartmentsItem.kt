/*
 * A department name with its rate text, read from JSON by Gson and passed between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order, name then
 * displayMiningRateText, or the values swap on read.
 */
package com.sg.melvono.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDepartmentsItem(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("displayMiningRateText")
    val displayMiningRateText: String? = null
) : Parcelable {
    /**
     * Reads in write order, and null strings survive the round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayMiningRateText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDepartmentsItem> {
        override fun createFromParcel(parcel: Parcel): ProductDepartmentsItem = ProductDepartmentsItem(parcel)
        override fun newArray(size: Int): Array<ProductDepartmentsItem?> = arrayOfNulls(size)
    }
}
