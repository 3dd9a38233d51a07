/*
 * Gson model of a banner's image URLs in several sizes, made Parcelable by hand so it can travel
 * in Android bundles. writeToParcel and createFromParcel must keep the same field order.
 */
package com.sg.melvono.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerVersionsUrls(

    @SerializedName("small")
    val small: String? = null,

    @SerializedName("fileName")
    val fileName: Any? = null,

    @SerializedName("original")
    val original: String? = null,

    @SerializedName("medium")
    val medium: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        // fileName is typed Any?, so writeValue stores a type tag with the value; readValue
        // restores it using this class's class loader.
        parcel.writeValue(fileName)
        parcel.writeString(original)
        parcel.writeString(medium)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerVersionsUrls> {
        override fun createFromParcel(parcel: Parcel): BannerVersionsUrls {
            // Reads fields in the order they were written: small, fileName, original, medium.
            // Changing only one side would shift every field.
            return BannerVersionsUrls(
                parcel.readString(),
                parcel.readValue(BannerVersionsUrls::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerVersionsUrls?> {
            return arrayOfNulls(size)
        }
    }
}
