/*
 * Merchant holds one merchant's data, mapped from JSON keys by the Gson SerializedName
 * annotations, and can be passed between Android components as a Parcelable. The rate helpers pick
 * between a percentage, which is the stored rate multiplied by 100, and a fiat amount formatted in
 * currencyCode, and treat a missing number as zero. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. Each nullable Boolean, the Int id, the
 * nested BannerVersionsUrls and each list entry is preceded by a 0 or 1 presence int.
 */
package com.sg.melvono.model

import android.os.Parcel
import android.os.Parcelable

import com.socialgood_foundation.sg_app_android.R

import com.google.gson.annotations.SerializedName
import app.common.formatCompact
import app.common.formatCurrency
import app.common.getFormattedAppString

import java.math.BigDecimal

/**
 * Every property is nullable with a null default, so any of them may be absent; the helpers below
 * fall back to zero amounts and to the non-uniform wording.
 */
data class Merchant(@SerializedName("isBasicMiningRatePercentageBased")
val isBasicMiningRatePercentageBased: Boolean? = null,

@SerializedName("notificationDescription")
val notificationDescription: String? = null,

@SerializedName("isPastMiningRateAvailable")
val isPastMiningRateAvailable: Boolean? = null,

@SerializedName("bannerUrl")
val bannerUrl: String? = null,

@SerializedName("isBonusMiningRateAllowed")
val isBonusMiningRateAllowed: Boolean? = null,

@SerializedName("basicMiningRate")
val basicMiningRate: BigDecimal? = null,

@SerializedName("basicMiningFiatAmount")
val basicMiningFiatAmount: BigDecimal? = null,

@SerializedName("isRealTimeCashbackAvailable")
val isRealTimeCashbackAvailable: Boolean? = null,

@SerializedName("isMiningRateUniform")
val isMiningRateUniform: Boolean? = null,

@SerializedName("bannerVersionsUrls")
val bannerVersionsUrls: BannerVersionsUrls? = null,

@SerializedName("transitionUrlTemplate")
val transitionUrlTemplate: String? = null,

@SerializedName("name")
val name: String? = null,

@SerializedName("pastMiningRate")
val pastMiningRate: BigDecimal? = null,

@SerializedName("pastMiningFiatAmount")
val pastMiningFiatAmount: BigDecimal? = null,

@SerializedName("id")
val id: Int? = null,

@SerializedName("generalDescription")
val generalDescription: String? = null,

@SerializedName("conditionalDescription")
val conditionalDescription: String? = null,

@SerializedName("currencyCode")
val currencyCode: String? = null,

@SerializedName("allowedTraffic")
val allowedTraffic: String? = null,

@SerializedName("merchantFormattedMiningRate")
val merchantFormattedMiningRate: String? = null,

@SerializedName("productDepartments")
val productDepartments: List<ProductDepartmentsItem?>? = null) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
    // in one place without the other shifts every later read. A nullable Boolean reads a presence
    // int and then a value int, where any nonzero value means true. productDepartments reads a
    // presence int, a size, and then a presence int plus body for each entry.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else BannerVersionsUrls.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else MutableList(parcel.readInt()) { parcel.readInt().let { if (it == 0) null else ProductDepartmentsItem.CREATOR.createFromParcel(parcel) } } }
    )


    // Non-uniform rates, including a null isMiningRateUniform, are wrapped in common_up_to.
    // Uniform rates use common_points_back only when attemptCompactRate is set, and otherwise
    // return the bare rate.
    fun getBasicRateString(twoLine: Boolean, attemptCompactRate: Boolean): String {
        // Only a true flag selects the percentage branch, and both false and null fall through to
        // the fiat amount. For example, a basicMiningRate of 0.05 becomes 5.00 before
        // formatCompact runs and the percent sign is appended.
        val rate = "${when(isBasicMiningRatePercentageBased) {
            true -> (basicMiningRate ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(100)).formatCompact() + "%"
            else -> (basicMiningFiatAmount ?: BigDecimal.ZERO).formatCurrency(currencyCode).toString()
        }}"
        // orEmpty turns a null from getFormattedAppString into an empty string, so the function
        // never returns null.
        return if (isMiningRateUniform != true) getFormattedAppString(R.string.common_up_to, rate).orEmpty()
        else if (attemptCompactRate) getFormattedAppString(R.string.common_points_back, rate).orEmpty()
        else rate
    }

    // Uses the same percentage or fiat choice as the basic rate, applied to the past fields, and
    // wraps the result in common_was.
    fun getPastRateString(): String {
        return getFormattedAppString(R.string.common_was, when(isBasicMiningRatePercentageBased) {
            true -> "${(pastMiningRate ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(100)).formatCompact()}%"
            else -> (pastMiningFiatAmount ?: BigDecimal.ZERO).formatCurrency(currencyCode)
        }).orEmpty()
    }

    // Gives the same value as the bare branch of getBasicRateString, with no up-to or points-back
    // wording.
    fun getShoppingCautionRateString(): String {
        return "${when(isBasicMiningRatePercentageBased) {
            true -> (basicMiningRate ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(100)).formatCompact() + "%"
            else -> (basicMiningFiatAmount ?: BigDecimal.ZERO).formatCurrency(currencyCode).toString()
        }}"
    }

    // The write order here defines the layout the private constructor expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only the flag 0. A non-null value writes 1 and then 1 or 0 for true or
        // false.
        isBasicMiningRatePercentageBased.let { it ->
            //ints must be stored first to determine if null
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(notificationDescription)
        isPastMiningRateAvailable.let { it ->
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(bannerUrl)
        isBonusMiningRateAllowed.let { it ->
            //ints must be stored first to determine if null
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // Both BigDecimals go through Serializable, and the constructor casts them back after
        // readSerializable.
        parcel.writeSerializable(basicMiningRate)
        parcel.writeSerializable(basicMiningFiatAmount)
        isRealTimeCashbackAvailable.let { it ->
            //ints must be stored first to determine if null
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isMiningRateUniform.let { it ->
            //ints must be stored first to determine if null
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // The nested object writes its own fields right after the flag, and
        // BannerVersionsUrls.CREATOR reads them back.
        bannerVersionsUrls.let { it ->
            //ints must be stored first to determine if null
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(transitionUrlTemplate)
        parcel.writeString(name)
        parcel.writeSerializable(pastMiningRate)
        parcel.writeSerializable(pastMiningFiatAmount)
        // The presence flag keeps an id of 0 distinct from a null id when it is read back.
        id.let { it ->
            //ints must be stored first to determine if null
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(generalDescription)
        parcel.writeString(conditionalDescription)
        parcel.writeString(currencyCode)
        parcel.writeString(allowedTraffic)
        parcel.writeString(merchantFormattedMiningRate)
        // A list such as [a, null] writes 1, then 2, then 1 followed by a's fields, then 0.
        productDepartments.let { it ->
            parcel.writeInt(if(it == null) 0 else 1)
            it?.let {
                parcel.writeInt(it.size)
                it.forEach { pd ->
                    //ints must be stored first to determine if null
                    parcel.writeInt(if(pd == null) 0 else 1)
                    pd?.let {
                        pd.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    // Returns 0 because none of the fields written to the parcel are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this companion by the name CREATOR to rebuild Merchant objects, and
    // newArray returns an array filled with nulls.
    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
