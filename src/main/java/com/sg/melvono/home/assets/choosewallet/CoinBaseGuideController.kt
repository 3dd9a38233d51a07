/*
 * Builds the Coinbase connection guide as an Epoxy list: a spacer, a description, then three
 * numbered steps. Step 1 reports DOWNLOAD_COINBASE through the constructor callback. Step 2 shows
 * the current url with a copy row that also gets the context. Step 3 is fixed instruction text.
 * Assigning url rebuilds the list, so step 2 always shows the latest value.
 */
package com.sg.melvono.home.assets.choosewallet

import android.content.Context
import app.common.getAppString
import com.sg.melvono.home.merchantlist.items.spaceModel
import app.home.coinbaseguide.CoinbaseDownloadType
import com.sg.melvono.home.wallet.coinbaseguide.coinBaseGuideDescriptionModel
import com.sg.melvono.home.wallet.coinbaseguide.coinBaseGuideDownloadAppModel
import com.sg.melvono.home.wallet.coinbaseguide.coinBaseGuideTextModel
import com.sg.melvono.home.wallet.coinbaseguide.coinbaseGuideCopyUrlModel
import com.socialgood_foundation.sg_app_android.R
import com.airbnb.epoxy.EpoxyController

class CoinBaseGuideController(
    private val context: Context,
    private val onClickCoinBaseGuideDownload: (CoinbaseDownloadType) -> Unit
) : EpoxyController() {
    /**
     * A null value is passed on as-is to the copy row. Each assignment triggers a rebuild, even
     * when the value is unchanged.
     */
    var url: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        spaceModel {
            id("sp1")
            height(12)
        }

        coinBaseGuideDescriptionModel {
            id("coinBaseGuideDescription")
        }

        coinBaseGuideDownloadAppModel {
            id("coinBaseGuideDownload")
            guideIndex(1)
            onClickAction {
               onClickCoinBaseGuideDownload(CoinbaseDownloadType.DOWNLOAD_COINBASE)
            }
        }

        coinbaseGuideCopyUrlModel {
            id("coinBaseGuideCopy")
            guideIndex(2)
            url(url)
            context(context)
        }

        coinBaseGuideTextModel {
            id("coinBaseGuideStep3")
            guideIndex(3)
            content(getAppString(R.string.coinbase_guide_step_follow_web_instruction))

        }
    }
}
