/*
 * Holds a merchant product price that Gson reads from JSON and that Android components pass to
 * each other as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: id, merchant behind a presence flag, currencyCode, priceValue,
 * isPastPriceValueHidden behind a presence flag, then pastPriceValue. getPriceValueString formats
 * any amount with this entry's currency code.
 */
package com.sg.melvono.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import app.common.formatCurrency

import java.math.BigDecimal

data class MerchantProductPrice(
    @SerializedName("id")
    val id: BigDecimal? = null,
    @SerializedName("merchant")
    val merchant: Merchant? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("priceValue")
    val priceValue: BigDecimal? = null,
    @SerializedName("isPastPriceValueHidden")
    val isPastPriceValueHidden: Boolean? = null,
    @SerializedName("pastPriceValue")
    val pastPriceValue: BigDecimal? = null
) : Parcelable {
    /**
     * Takes the amount as a parameter instead of reading priceValue, so the same currency
     * formatting serves either priceValue or pastPriceValue; null is formatted as zero.
     */
    fun getPriceValueString(priceValue: BigDecimal?): String {
        return (priceValue ?: BigDecimal.ZERO).formatCurrency(currencyCode)
    }

    override fun describeContents(): Int = 0

    /**
     * The nullable BigDecimal fields go through writeSerializable, which records null itself. The
     * merchant and the Boolean need an explicit int flag instead.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(id)
        // Flag 0 means no merchant. Flag 1 means Merchant's own parcel data follows, which
        // Merchant.CREATOR reads back.
        if (merchant == null) {
            writeInt(0)
        } else {
            writeInt(1)
            merchant!!.writeToParcel(this, flags)
        }
        writeString(currencyCode)
        writeSerializable(priceValue)
        // Three states are encoded as ints: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
        if (isPastPriceValueHidden == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isPastPriceValueHidden == true) 1 else 0)
        }
        writeSerializable(pastPriceValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantProductPrice> =
            object : Parcelable.Creator<MerchantProductPrice> {
                // Reads fields in exactly the write order, so a change on either side must be
                // mirrored or every later field is read from the wrong position.
                override fun createFromParcel(source: Parcel): MerchantProductPrice = with(source) {
                    val id = readSerializable() as BigDecimal?
                    val merchantIsNull = readInt()
                    val merchant =
                        if (merchantIsNull == 0) null else Merchant.CREATOR.createFromParcel(this)
                    val currencyCode = readString()
                    val priceValue = readSerializable() as BigDecimal?
                    val isPastPriceValueHidden =
                        if (readInt() == 0) null else readInt() != 0
                    val pastPriceValue = readSerializable() as BigDecimal?

                    MerchantProductPrice(
                        id, merchant, currencyCode, priceValue, isPastPriceValueHidden, pastPriceValue
                    )
                }

                override fun newArray(size: Int): Array<MerchantProductPrice?> =
                    Array(size) { null }
            }
    }
}
