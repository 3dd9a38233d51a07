/*
 * Turns a list of referral campaigns into Epoxy rows, one key-value row per campaign. When more
 * data may follow, it adds a trailing loading row that asks for the next page as soon as it binds.
 * Each of the three properties requests a rebuild when it is set, so the fragment only assigns
 * values. Paging assumes pages of 20 items.
 */
package com.sg.melvono.home.userdetail.referralhistory

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import app.common.KeyValueLevel1Model as KeyValueLevel1Model_
import app.common.formatBigDecimal
import app.home.merchantlist.items.LoadingModel as LoadingModel_
import com.sg.melvono.model.ReferralCampaign
import com.socialgood_foundation.sg_app_android.R

class ReferralController(
    private val context: Context,
    private val onClickReferral: (ReferralCampaign) -> Unit,
    val onLoadMore: (pageNumber: Int) -> Unit
) :
    EpoxyController() {

    var referralList: List<ReferralCampaign> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        referralList.forEachIndexed { index, it ->
            add(
                KeyValueLevel1Model_()
                    .setText2("referralHistory-$index")
                    .also { model ->
                        model.title(it?.periodText)
                        model.setPaddingRes(R.font.roboto_medium)
                        model.maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                        model.subtitle(it?.awardedSg?.formatBigDecimal())
                        model.textRes(0)
                        // Hands the tapped campaign back to the caller.
                        model.setOnBonusClick {
                            onClickReferral.invoke(it)
                        }
                    }
            )
        }
        // A full last page means another page may follow
        if (hasMoreData && referralList.size % 20 == 0) {
            // The loader appears only when more data is flagged and the list is a whole number of
            // pages. For example, 40 items show it and 35 items do not.
            add(
                LoadingModel_()
                    .setId("loading referral history")
                    .setOnBind { _, _, _ ->
                        if (!isLoading) {
                            // The next page number comes from the item count. For example, 40
                            // items gives 40 / 20 + 1 = 3.
                            onLoadMore.invoke(referralList.size / 20 + 1)
                        }
                    }
            )
        }
    }
}
