/*
 * Shows a signed-in user's balance history as a combined chart of stacked bars and a market-value
 * line, with a tappable row of date labels and a detail panel for one chosen entry. The UI state
 * observer in setupViews styles the range tabs and calls updateChart. updateChart rebuilds every
 * entry list from the chosen range, scales the values onto one shared y-axis, hands line and bar
 * data to the chart, and then rebuilds the label row. Picking a bar or a label runs
 * bindBalanceHistory for that index and redraws the labels with that index marked. setupViews must
 * run before updateChart, because it assigns the lateinit axis fields that updateChart writes.
 * Every path that shows the connect-wallet banner requires an unconnected wallet and a banner the
 * user has not closed.
 */
package com.sg.melvono.home.assets

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.auth.AuthType
import app.common.DateUtils
import app.common.DebouncedClickListener
import app.common.SessionStore
import app.common.formatBigDecimal
import app.common.formatCurrency
import app.common.getFormattedAppString
import app.common.loadImage
import app.common.makeClickable
import app.home.assets.AssetState
import app.home.assets.CustomCombinedChartRenderer
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.ui.binding.AssetFragmentBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.YAxisValuesDetail
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the assets screen. initViewModel scopes its view model to the activity, and the home view
 * model also comes from the activity, so both outlive this fragment's view.
 */
@AndroidEntryPoint
class AssetFragment : Hilt_AssetFragment<AssetViewModel, AssetFragmentBinding>() {
    /**
     * Used here only to reload the shopping campaign when the offline retry button is pressed.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Reused across updates. updateChart clears it first, then fills it with one line data and one
     * bar data before giving it to the chart.
     */
    private var combinedData: CombinedData = CombinedData()
    /**
     * Entries of the range now on screen, in the same order as the chart's x positions minus one.
     * The chart selection listener reads it to map a tapped bar back to its entry.
     */
    private var balanceHistories: ArrayList<BalanceHistory> = arrayListOf()
    private var balanceIndices: ArrayList<Int> = arrayListOf()
    /**
     * Holds one label per history entry, parallel to balanceHistories. chartRange decides whether
     * these month labels or the day labels below are drawn.
     */
    private var monthLabels: ArrayList<String> = arrayListOf()
    private var dayLabels: ArrayList<String> = arrayListOf()
    /**
     * Set by updateChart to 1 through 4 from the tab. Ranges 1 and 2 show day-of-month labels, and
     * 3 and 4 show month labels.
     */
    private var chartRange = 0
    /**
     * Scratch values for the updateChart loop, overwritten for each entry. After the loop they
     * hold the last entry's values.
     */
    private var earnedSg = 0f
    private var stakingReward = 0f
    private var sgRate = 0f
    private var guaranteedRate = 0f
    private var totalSgBalance = 0f
    /**
     * Assigned in setupViews. updateChart sets their maximum, so it must not run before setupViews
     * has run.
     */
    lateinit var leftAxis: YAxis
    lateinit var righttAxis: YAxis
    lateinit var xAxis: XAxis
    /**
     * Set when the banner's close button is tapped and checked by every path that could show the
     * banner again. An empty error message resets it to false. It is a plain field, so a new
     * fragment instance starts with false.
     */
    private var walletDismissed = false
    /**
     * Comes from userInfoLiveData. The detail click listeners read it at click time, not when the
     * listener is bound.
     */
    private var walletConnected = false
    /**
     * Min, max and label strings for the current range's market axis. When it is null, the market
     * axis maximum stays 0 and every plotted value becomes 0.
     */
    private var yAxisDetail: YAxisValuesDetail? = null
    /**
     * Range tab from 1 to 4, taken from the UI state's positionTab. It also picks the underline
     * width in populateDateLabels and the margins in updateChartMargins.
     */
    private var selectedTab = 1
    private var history: List<BalanceHistory> = emptyList()
    /**
     * One stacked BarEntry per history item, placed at x = index + 1.
     */
    private var barEntries: ArrayList<BarEntry> = arrayListOf()
    /**
     * These two lists hold the same Entry objects for the market line. createLineData prepends an
     * extra point to the list it is given.
     */
    private var balanceLineEntries: ArrayList<Entry> = arrayListOf()
    private var marketEntries: ArrayList<Entry> = arrayListOf()
    /**
     * Each of these holds at most one entry: the first and the last market point, which are drawn
     * as separate dots.
     */
    private var firstMarketEntries: ArrayList<Entry> = arrayListOf()
    private var lastMarketEntries: ArrayList<Entry> = arrayListOf()
    private val onNavigationListener get() = navigationListener

    override val viewModelClass: Class<AssetViewModel>
        get() = AssetViewModel::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AssetFragmentBinding
        get() = AssetFragmentBinding::inflate

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
    }

    /**
     * Re-applies the banner rule from the session store on every resume. When the user is logged
     * out or user info is null, the banner's visibility is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (SessionStore.instance.isLoggedIn() && SessionStore.instance.userInfo != null) {
            val userInfo = SessionStore.instance.userInfo
            if (userInfo?.isWalletConnected == true) {
                binding.layoutConnectWallet.root.visibility = View.GONE
            } else {
                if (walletDismissed) {
                    binding.layoutConnectWallet.root.visibility = View.GONE
                } else {
                    binding.layoutConnectWallet.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds one stacked bar data set. Each entry has three stack values and the set has three
     * colors, so each stack slot keeps its own color across bars. Setting highlight alpha to 0
     * hides the highlight drawing, but taps still reach the selection listener.
     */
    private fun createBarData(
        barDataSet: ArrayList<BarEntry>
    ): BarData {
        val set = BarDataSet(barDataSet, "Bar 1").apply {
            setColors(
                intArrayOf(R.color.blue_70, R.color.blue_71, R.color.green_bar),
                requireContext()
            )
            setDrawValues(false)
            highLightColor = Color.rgb(100, 210, 221)
            highLightAlpha = 0
        }

        val d = BarData(set).apply {
            // Entries sit one x unit apart, so a width of 0.7 leaves a 0.3 gap between
            // neighbouring bars.
            this.barWidth = 0.7f
        }
        return d
    }

    /**
     * Returns three line sets: the market line, a dot for its last point and a dot for its first
     * point. It mutates the lists it receives. updateChart clears them before each call, so the
     * inserted points do not pile up.
     */
    private fun createLineData(
        marketEntries: ArrayList<Entry>,
        lastEntries: ArrayList<Entry>,
        firstEntries: ArrayList<Entry>
    ): LineData {
        // Prepends a copy of the first point at x = 0, so the line starts one unit left of the
        // first bar. With 7 entries, the line then spans x from 0 to 7 instead of 1 to 7.
        if (marketEntries.size > 0) {
            val dataBegin = Entry().apply {
                x = 0f
                y = marketEntries[0].y
                data = marketEntries[0].data
                icon = marketEntries[0].icon
            }
            marketEntries.add(0, dataBegin)
        }
        // Swaps the single first-point entry for an x = 0 copy, so the start dot sits where the
        // extended line begins. The original Entry object stays in the market list at x = 1.
        if (firstEntries.size > 0) {
            val first = Entry().apply {
                x = 0f
                y = firstEntries[0].y
                data = firstEntries[0].data
                icon = firstEntries[0].icon
            }
            firstEntries.removeAt(0)
            firstEntries.add(0, first)
        }
        val d = LineData()
        val entries: ArrayList<Entry> = marketEntries
        // The main line is 2.5 units wide and draws a filled circle of radius 1.25 (4 / 1.6 / 2)
        // on every point.
        val set = LineDataSet(entries, "Line DataSet").apply {
            color = ContextCompat.getColor(requireContext(), R.color.blue_3)
            lineWidth = 4f / 1.6f
            setDrawCircles(false)
            fillColor = R.color.blue_3
            setDrawValues(false)
            setCircleColor(ContextCompat.getColor(requireContext(), R.color.blue_3))
            circleRadius = 4 / 1.6f / 2
            setDrawCircles(true)
            setDrawCircleHole(false)
        }
        val endEntries: ArrayList<Entry> = lastEntries
        // Draws a single dot at the last real market point.
        val endPoint = LineDataSet(endEntries, "Line DataSet").apply {
            setCircleColor(ContextCompat.getColor(requireContext(), R.color.blue_3))
            circleHoleColor = ContextCompat.getColor(requireContext(), R.color.blue_3)
            circleRadius = 1f
            setDrawValues(false)
        }
        val firstPoint = LineDataSet(firstEntries, "Line DataSet").apply {
            setCircleColor(ContextCompat.getColor(requireContext(), R.color.blue_3))
            circleHoleColor = ContextCompat.getColor(requireContext(), R.color.blue_3)
            circleRadius = 1f
            setDrawValues(false)
        }

        // With highlighting off on all three line sets, taps select only bars. Bar x values map
        // back to history indices in onValueSelected.
        set.isHighlightEnabled = false
        endPoint.isHighlightEnabled = false
        firstPoint.isHighlightEnabled = false

        d.addDataSet(set)
        d.addDataSet(endPoint)
        d.addDataSet(firstPoint)
        return d
    }

    /**
     * Wires all static views, chart styling and click listeners, then registers the observers that
     * drive every later update. The axis fields are assigned here before any observer can call
     * updateChart.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // Builds the banner text: the description followed by a clickable "connect now" span.
        val description = TextUtils.concat(
            getString(R.string.common_connect_wallet_description),
            " ",
            getString(R.string.asset_status_connect_now).makeClickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Invalidates the view so the span redraws after the tap.
                    widget.invalidate()
                    onNavigationListener.balanceView.setBalanceVisible(false)
                }

                // Styles the clickable span as bold, underlined text with its own foreground and
                // background colors.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.typeface =
                        Typeface.create(
                            ResourcesCompat.getFont(requireContext(), R.font.roboto), Typeface.BOLD
                        )
                    ds.color = Color.rgb(14, 34, 90)
                    ds.bgColor = Color.rgb(234, 236, 240)
                }
            })
        )

        binding.layoutConnectWallet.tvReward.setText(description)
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.layoutConnectWallet.tvReward.movementMethod = LinkMovementMethod.getInstance()

        binding.layoutLabel.setMinimumHeight(100)
        binding.barChart.apply {
            // Zero offsets let the plot fill the whole view width, which the label row below
            // depends on for its columns to line up.
            setViewPortOffsets(0f, 0f, 0f, 0f)
            legend.isEnabled = false
            setPinchZoom(false)
            axisLeft.setDrawLabels(false)
            axisRight.setDrawLabels(false)
            this.description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            // Highlights the single tapped stack value rather than the whole bar. Drag
            // highlighting and scaling are turned off so the x positions stay fixed.
            isHighlightFullBarEnabled = false
            xAxis.setDrawGridLines(false)
            isHighlightPerDragEnabled = false
            setScaleEnabled(false)
            extraBottomOffset = 0f
            extraTopOffset = 0f
            extraRightOffset = 0f
            extraLeftOffset = 0f
        }
        // Bars are drawn first and the line last, so the market line stays visible on top of the
        // bars.
        binding.barChart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.BUBBLE,
            CombinedChart.DrawOrder.CANDLE,
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.SCATTER
        )

        // Both y axes start at 0. updateChart gives both the same maximum, so bars and line share
        // one vertical scale.
        righttAxis = binding.barChart.axisRight.apply {
            this.axisLineWidth = 0.8f
            this.axisLineColor = ContextCompat.getColor(requireContext(), R.color.gray_line_chart)
            setDrawGridLines(false)
            axisMinimum = 0f
        }
        leftAxis = binding.barChart.axisLeft.apply {
            setDrawGridLines(false)
            axisMinimum = 0f
            setDrawLimitLinesBehindData(true)
            setDrawAxisLine(false)
        }

        xAxis = binding.barChart.xAxis.apply {
            // Transparent text hides the axis labels. The date labels come from the separate label
            // row built in populateDateLabels.
            textColor = Color.TRANSPARENT
            textSize = 15f
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
            granularity = 0.4f
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }

        binding.textDay.typeface =
            Typeface.create(
                ResourcesCompat.getFont(requireContext(), R.font.roboto), Typeface.BOLD
            )

        // Main render path. A loading state blanks the figures with the loading text and hides the
        // chart. A loaded state styles the tabs, rebuilds the chart and shows it again. Each
        // branch tests for its exact Boolean value.
        viewModel.getUiState().observe(viewLifecycleOwner) { response ->
            if (response.isLoading == true) {
                binding.totalSGValue.text = getString(R.string.common_loading)
                binding.earnedValue.text = getString(R.string.common_loading)
                binding.stakingRewardValue.text = getString(R.string.common_loading)
                binding.marketValue.text = getString(R.string.common_loading)
                binding.rateValue.text = getString(R.string.common_loading)
                binding.textDate.text = getString(R.string.common_loading)
                binding.totalMarketValue.text = getString(R.string.common_loading)
                binding.tvSG.text = getString(R.string.common_loading)
                binding.totalSG.text = getString(R.string.common_loading)
                binding.tvMax.text = getString(R.string.common_loading)
                binding.tvAvg.text = getString(R.string.common_loading)
                binding.barChart.visibility = View.INVISIBLE
            }

            if (response.isLoading == false) {
                // The range comes from the state rather than from the tab clicks, which only write
                // selectedRangeLiveData.
                selectedTab = response.positionTab

                // Highlights the chosen tab with the option background and dark text, and resets
                // the other three to white with gray text. Values outside 1 to 4 leave the tab
                // styling as it was.
                when (selectedTab) {
                    1 -> {
                        binding.tvWeek.setBackgroundResource(R.drawable.bg_option_chart)
                        binding.tvMonth.setBackgroundResource(R.color.white)
                        binding.tvSixMonth.setBackgroundResource(R.color.white)
                        binding.tvYear.setBackgroundResource(R.color.white)
                        binding.tvWeek.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black_text)
                        )
                        binding.tvMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvSixMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvYear.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                    }

                    2 -> {
                        binding.tvMonth.setBackgroundResource(R.drawable.bg_option_chart)
                        binding.tvWeek.setBackgroundResource(R.color.white)
                        binding.tvSixMonth.setBackgroundResource(R.color.white)
                        binding.tvYear.setBackgroundResource(R.color.white)
                        binding.tvWeek.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black_text)
                        )
                        binding.tvSixMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvYear.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                    }

                    3 -> {
                        binding.tvSixMonth.setBackgroundResource(R.drawable.bg_option_chart)
                        binding.tvWeek.setBackgroundResource(R.color.white)
                        binding.tvMonth.setBackgroundResource(R.color.white)
                        binding.tvYear.setBackgroundResource(R.color.white)
                        binding.tvWeek.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvSixMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black_text)
                        )
                        binding.tvYear.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                    }

                    4 -> {
                        binding.tvYear.setBackgroundResource(R.drawable.bg_option_chart)
                        binding.tvWeek.setBackgroundResource(R.color.white)
                        binding.tvMonth.setBackgroundResource(R.color.white)
                        binding.tvSixMonth.setBackgroundResource(R.color.white)
                        binding.tvWeek.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvSixMonth.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_fitter_chart)
                        )
                        binding.tvYear.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black_text)
                        )
                    }
                }
                // The same tab value picks both the history range and the y-axis detail.
                updateChart(response, selectedTab, selectedTab)
                // Margins depend on selectedTab, so they are updated after it changes.
                updateChartMargins()
                binding.barChart.visibility = View.VISIBLE
            }
        }

        binding.barChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight?) {
                // Bars sit at x = index + 1, so the x value is truncated to its integer part and
                // reduced by one. For example, 3.0 becomes "3", and 3 - 1 gives index 2.
                val index = e.x.toString().substringBefore(".").toInt() - 1
                bindBalanceHistory(balanceHistories, index)
                // Uses the same label choice as updateChart, so the redrawn row keeps the current
                // label kind with the tapped index marked.
                if (chartRange == 1 || chartRange == 2) {
                    populateDateLabels(dayLabels, index, balanceHistories)
                } else {
                    populateDateLabels(monthLabels, index, balanceHistories)
                }
            }

            override fun onNothingSelected() {
            }
        })

        // Opens authentication in sign-up mode. The same listener and texts are set again further
        // down, and the later assignment replaces this one.
        binding.layoutNonSignIn.btnSignIn.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.homeView.openAuth(AuthType.SIGN_UP)
            }
        })

        binding.layoutNonSignIn.imgTop.loadImage(
            R.drawable.ic_chart
        )
        binding.layoutNonSignIn.tvTitleNonSignIn.text = getString(R.string.asset_status_logged_out_title)
        binding.layoutNonSignIn.tagStateDescription.text =
            getString(R.string.asset_status_logged_out_description)

        // Opens the FAQ article in the in-app web view under a localized title.
        binding.viewFAQ.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.webView.showWebPage(
                    title = getString(R.string.asset_status_faq_title),
                    url = "https://support.example/hc/en-us/articles/4406852046745"
                )
            }
        })

        binding.viewWithdrawSG.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.homeView.openWithdraw()
            }
        })

        // Only errors are handled here, by passing them to the view model. Chart data arrives
        // through getUiState.
        viewModel.balanceHistoryLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                val error = it.error
                if (error != null) {
                    viewModel.handleError(error)
                }
            }
        }


        binding.layoutAssetsNetworkOffline.btnRetry.setOnClickListener(object :
            DebouncedClickListener(800L) {
            // Reloads both the balance history and the shopping campaign. The campaign load uses
            // the language code stored in resources.
            override fun onDebouncedClick(v: View) {
                viewModel.loadBalanceHistory()
                val langCode = getString(R.string.language_code)
                homeViewModel.loadShoppingCampaign(langCode)
            }
        })

        // Each range tab only writes its number, 1 to 4, into selectedRangeLiveData. The chart
        // changes only when the UI state observer later delivers a new positionTab.
        binding.tvWeek.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                viewModel.selectedRangeLiveData.value = 1
            }
        })
        binding.tvMonth.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                viewModel.selectedRangeLiveData.value = 2
            }
        })
        binding.tvSixMonth.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                viewModel.selectedRangeLiveData.value = 3
            }
        })
        binding.tvYear.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                viewModel.selectedRangeLiveData.value = 4
            }
        })

        binding.layoutConnectWallet.imClose.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                // Hides the banner and records the dismissal, so the observers and onResume keep
                // it hidden.
                binding.layoutConnectWallet.root.visibility = View.GONE
                walletDismissed = true
            }
        })

        binding.layoutNonSignIn.btnSignIn.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.homeView.openAuth(AuthType.SIGN_UP)
            }
        })

        binding.layoutNonSignIn.imgTop.loadImage(
            R.drawable.ic_chart
        )
        binding.layoutNonSignIn.tvTitleNonSignIn.text = getString(R.string.asset_status_logged_out_title)
        binding.layoutNonSignIn.tagStateDescription.text =
            getString(R.string.asset_status_logged_out_description)

        // Shows the banner only when the wallet is explicitly not connected and the banner was not
        // dismissed. A null value or a logged-out session leaves it unchanged.
        viewModel.getConnectedWalletLiveData().observe(viewLifecycleOwner) {
            if (it != null && SessionStore.instance.isLoggedIn()) {
                val showWallet = it.isWalletConnected == false && walletDismissed != true
                binding.layoutConnectWallet.root.visibility =
                    if (showWallet)
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

        // distinctUntilChanged stops a repeated identical message from running this block again.
        viewModel.errorMessageLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { errorMsg ->
            if (!errorMsg.isNullOrEmpty()) {
                // On an error, resets the range to the first tab. postValue delivers it on the
                // main thread later.
                viewModel.selectedRangeLiveData.postValue(1)
                val userInfo = SessionStore.instance.userInfo
                if (userInfo != null) {
                    if (userInfo.isWalletConnected == true) {
                        binding.layoutConnectWallet.root.visibility = View.GONE
                    } else {
                        if (walletDismissed == true) {
                            binding.layoutConnectWallet.root.visibility = View.GONE
                        } else {
                            binding.layoutConnectWallet.root.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // An empty or null message clears the dismissal flag and blanks every summary
                // text.
                walletDismissed = false
                binding.totalSGValue.text = null
                binding.earnedValue.text = null
                binding.stakingRewardValue.text = null
                binding.marketValue.text = null
                binding.rateValue.text = null
                binding.textDate.text = null
                binding.totalMarketValue.text = null
                binding.tvSG.text = null
                binding.totalSG.text = null
                binding.tvMax.text = null
                binding.tvAvg.text = null
            }
        }

        // Caches whether the wallet is connected for the detail screens, then applies the banner
        // rule. The banner is hidden when logged out or dismissed, and shown only for an
        // unconnected wallet.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            walletConnected = userInfo != null && userInfo.isWalletConnected == true
            if (userInfo != null) {
                if (SessionStore.instance.isLoggedIn()) {
                    if (walletDismissed != true) {
                        binding.layoutConnectWallet.root.visibility =
                            if (walletConnected) View.GONE else View.VISIBLE
                    } else {
                        binding.layoutConnectWallet.root.visibility = View.GONE
                    }
                } else {
                    binding.layoutConnectWallet.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Scopes the view model to the activity, so every fragment in that activity gets the same
     * instance.
     */
    override fun initViewModel() {
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity).get(viewModelClass)
    }

    /**
     * Rebuilds the chart and the detail panel from one state. It first empties every list and the
     * chart data, then fills them from the range picked by tabFitter, using the y-axis detail
     * picked by tabYAxis. Finally it sets the layout that matches the login and offline flags.
     */
    private fun updateChart(
        response: AssetState, tabFitter: Int, tabYAxis: Int
    ) {
        // Every list is cleared before refilling, because createLineData mutates the lists and the
        // loop only appends.
        combinedData.clearValues()
        balanceLineEntries.clear()
        marketEntries.clear()
        lastMarketEntries.clear()
        firstMarketEntries.clear()
        balanceHistories.clear()
        barEntries.clear()
        dayLabels.clear()
        monthLabels.clear()
        binding.barChart.invalidate()
        binding.barChart.clear()
        // Largest totalSgBalance in the range, with nulls counted as 0. An empty range gives 0,
        // which scaleValue turns into flat bars.
        var maxYLineChart = 0f
        when (tabFitter) {
            1 -> {
                history = response.items1W
                maxYLineChart = history.maxOfOrNull { it.totalSgBalance?.toFloat() ?: 0f } ?: 0f
                chartRange = 1
            }

            2 -> {
                history = response.items1M
                maxYLineChart = history.maxOfOrNull { it.totalSgBalance?.toFloat() ?: 0f } ?: 0f
                chartRange = 2
            }

            3 -> {
                history = response.items6M
                maxYLineChart = history.maxOfOrNull { it.totalSgBalance?.toFloat() ?: 0f } ?: 0f
                chartRange = 3
            }

            4 -> {
                history = response.items1Y
                maxYLineChart = history.maxOfOrNull { it.totalSgBalance?.toFloat() ?: 0f } ?: 0f
                chartRange = 4
            }
        }

        when (tabYAxis) {
            1 -> yAxisDetail = response.yAxisValuesDetail1W
            2 -> yAxisDetail = response.yAxisValuesDetail1M
            3 -> yAxisDetail = response.yAxisValuesDetail6M
            4 -> yAxisDetail = response.yAxisValuesDetail1Y
        }

        // An empty history gives -1 here. Both calls below then find no entry and return without
        // changing anything.
        val latestIndex = history.lastIndex
        bindBalanceHistory(history, latestIndex)
        showBalanceTotals(history, latestIndex)
        var maxYMarket = 0f
        var minYMarket = 0f
        // When no detail exists, both bounds stay 0, so every market point is plotted at 0.
        if (yAxisDetail != null) {
            maxYMarket = yAxisDetail?.max?.toFloat() ?: 0f
            minYMarket = yAxisDetail?.min?.toFloat() ?: 0f
            binding.tvMax.text = yAxisDetail?.maxStr
            binding.tvAvg.text = yAxisDetail?.avgStr
        }

        // For each entry, records its labels, the market point and the bar stack. Market example:
        // with min 100, max 300 and value 200, the point is (200 - 100) / (300 - 100) * 300 = 150.
        history.forEachIndexed { index, balanceHistory ->
            val monthDate = balanceHistory.balanceDate?.let { DateUtils.parseIsoUtc(it) }
            val monthStr = DateUtils.formatDate(monthDate, "MMM")
            monthLabels.add(monthStr)
            dayLabels.add(
                DateUtils.formatDate(
                    balanceHistory.balanceDate?.let {
                        DateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss")
                    }, "d"
                )
            )
            // Market value normalized into the [min, max] range of the y-axis
            val yAxisMarket = if (maxYMarket == minYMarket) 0f else
                (((balanceHistory.totalFiatBalanceMarketValue?.toFloat() ?: 0f) - minYMarket) / (maxYMarket - minYMarket)) * maxYMarket
            earnedSg = balanceHistory.totalEarnedSgBalance?.toFloat() ?: 0f
            stakingReward = balanceHistory.stakingReward?.toFloat() ?: 0f
            totalSgBalance = balanceHistory.totalSgBalance?.toFloat() ?: 0f
            sgRate = balanceHistory.sgRate?.toFloat() ?: 0f
            guaranteedRate = balanceHistory.guaranteedRate?.toFloat() ?: 0f
            balanceHistories.add(balanceHistory)
            balanceIndices.add(index)
            // x = index + 1 keeps x = 0 free for the line start that createLineData prepends.
            val marketEntry = Entry(index + 1f, yAxisMarket)
            balanceLineEntries.add(marketEntry)
            marketEntries.add(marketEntry)
            // When the scaled staking reward is 0, earned goes in the middle slot and staking in
            // the last. Otherwise createBarValues places earned first, applying its minimum-share
            // rule to the staking reward. Because each slot has its own color, the two layouts
            // draw earned in different colors.
            val yAxisBalance = if (scaleValue(stakingReward, maxYLineChart, maxYMarket) == 0f) {
                floatArrayOf(
                    0f,
                    scaleValue(earnedSg, maxYLineChart, maxYMarket),
                    scaleValue(stakingReward, maxYLineChart, maxYMarket)
                )
            } else {
                createBarValues(
                    earnedSg,
                    stakingReward,
                    earnedSg + stakingReward,
                    maxYLineChart,
                    maxYMarket
                )
            }
            barEntries.add(
                BarEntry(
                    index + 1f, yAxisBalance
                )
            )
        }

        // Picks out the first and the last market points. With a single entry, both lists receive
        // the same point.
        marketEntries.forEachIndexed { index, entry ->
            if (index == 0) {
                firstMarketEntries.add(entry)
            }
            if (index == latestIndex) {
                lastMarketEntries.add(entry)
            }
        }

        // The line data is set before the bar data, and both end up in the same CombinedData.
        combinedData.setData(
            createLineData(
                balanceLineEntries,
                lastMarketEntries,
                firstMarketEntries
            )
        )
        combinedData.setData(
            createBarData(
                barEntries
            )
        )

        binding.barChart.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.transparent
            )
        )

        // Both axes end at the market maximum, which matches the top of the normalized line.
        leftAxis.axisMaximum = maxYMarket
        righttAxis.axisMaximum = maxYMarket
        binding.barChart.data = combinedData
        // Pads the line's x range by half a unit on each side. With 7 entries (x from 0 to 7), the
        // axis runs from -0.5 to 7.5, so no bar of width 0.7 is cut off.
        binding.barChart.xAxis.axisMaximum = binding.barChart.lineData.xMax + 0.5f
        binding.barChart.xAxis.axisMinimum = binding.barChart.lineData.xMin - 0.5f
        // A fresh custom renderer is installed on each update, after the data is set.
        val customRenderer = CustomCombinedChartRenderer(
            binding.barChart, binding.barChart.animator, binding.barChart.viewPortHandler
        )
        binding.barChart.renderer = customRenderer
        binding.barChart.notifyDataSetChanged()
        binding.barChart.animateY(300)
        binding.barChart.invalidate()

        // Marks the latest entry in the label row, to match the details bound above.
        if (chartRange == 1 || chartRange == 2) {
            populateDateLabels(dayLabels, history.size - 1, history)
        } else {
            populateDateLabels(monthLabels, history.size - 1, history)
        }
        // A logged-in user sees the asset view when online and the offline layout when offline. A
        // logged-out user sees only the sign-in layout, with the banner hidden.
        if (response.isLoading == false) {
            binding.scrollViewAssets.visibility =
                if (!response.isOffline && response.isLogin) View.VISIBLE else View.GONE
            binding.layoutAssetsNetworkOffline.root.visibility =
                if (response.isOffline && response.isLogin) View.VISIBLE else View.GONE
            binding.layoutNonSignIn.root.visibility =
                if (!response.isLogin) View.VISIBLE else View.GONE
            if (!response.isLogin) {
                binding.layoutConnectWallet.root.visibility = View.GONE
            }
        }
    }

    // Bars take up at most 47.5% of the chart height, relative to the largest balance
    private fun scaleValue(barValue: Float, chartMaxMarket: Float, diagramMaxMarket: Float): Float {
        // Guards against dividing by zero when every balance in the range is 0 or missing.
        if (chartMaxMarket == 0f) return 0f
        // Example: diagram max 300, chart max 1000 and bar 500 give 300 * 0.475 * 0.5 = 71.25.
        return diagramMaxMarket * 0.475f * (barValue / chartMaxMarket)
    }

    /**
     * Returns a three-slot stack: earned first, 0 in the middle and staking last, each passed
     * through scaleValue.
     */
    private fun createBarValues(
        earnedSg: Float,
        stakingReward: Float,
        sgTotalBalance: Float,
        chartMaxBalance: Float,
        diagramMaxBalance: Float
    ): FloatArray {
        // Keep the staking reward segment at least 6% of the bar so it stays visible
        val minStakingReward = sgTotalBalance * 0.06f
        var earnedSgValue = earnedSg
        var stakingRewardValue = stakingReward

        // Example: earned 900 and staking 20 give a total of 920 and a minimum of 55.2. Since 20 <
        // 55.2, earned becomes 864.8 and staking 55.2, so the unscaled sum stays 920.
        if (stakingReward < minStakingReward) {
            earnedSgValue = sgTotalBalance * 0.94f
            stakingRewardValue = minStakingReward
        }

        val yBalanceArray = floatArrayOf(
            scaleValue(earnedSgValue, chartMaxBalance, diagramMaxBalance),
            0f,
            scaleValue(stakingRewardValue, chartMaxBalance, diagramMaxBalance)
        )

        return yBalanceArray
    }

    /**
     * Rebuilds the label row from scratch. A blank spacer comes first, then one label per entry,
     * each with equal weight. The spacer fills the column for x = 0, so label i sits in the column
     * of the bar at x = i + 1, provided both rows share the same width. A null or unmatched index
     * marks no label.
     */
    private fun populateDateLabels(
        listDate: List<String>, indexSelect: Int?, data: List<BalanceHistory>
    ) {
        // Removes the previous labels, so repeated calls never stack rows.
        binding.layoutLabel.removeAllViews()
        val paddingStart: View = View.inflate(requireContext(), R.layout.item_label, null)
        val tvLabel = paddingStart.findViewById<TextView>(R.id.tvLabel)
        val lineBottom = paddingStart.findViewById<View>(R.id.lineBottom)
        lineBottom.visibility = View.GONE
        tvLabel.text = " "
        tvLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // Zero width with weight 1 splits the row into equal columns of 140 px height. All the
        // labels share this one params object.
        val params = LinearLayout.LayoutParams(0, 140)
        params.weight = 1f
        params.gravity = Gravity.END
        binding.layoutLabel.addView(paddingStart, params)
        // A marked label shows its underline and the purple color. Every other label hides the
        // underline and uses the normal label color.
        listDate.forEachIndexed { i, value ->
            val view: View = View.inflate(requireContext(), R.layout.item_label, null)
            val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
            val lineBottom = view.findViewById<View>(R.id.lineBottom)
            lineBottom.visibility = if (indexSelect == i) View.VISIBLE else View.GONE
            tvLabel.text = value
            tvLabel.setTextColor(
                if (indexSelect == null || i != indexSelect) ContextCompat.getColor(
                    requireContext(), R.color.chart_label
                ) else {
                    val layoutParams = lineBottom.layoutParams
                    // The underline width depends on the current tab. Tabs 3 and 4 share the same
                    // dimension.
                    when (selectedTab) {
                        1 -> {
                            layoutParams.width =
                                requireContext().resources.getDimension(R.dimen._20sdp).toInt()
                        }

                        2 -> {
                            layoutParams.width =
                                requireContext().resources.getDimension(R.dimen._26sdp).toInt()
                        }

                        3 -> {
                            layoutParams.width =
                                requireContext().resources.getDimension(R.dimen._22sdp).toInt()
                        }

                        4 -> {
                            layoutParams.width =
                                requireContext().resources.getDimension(R.dimen._22sdp).toInt()
                        }
                    }
                    lineBottom.layoutParams = layoutParams
                    ContextCompat.getColor(requireContext(), R.color.purple)
                }
            )
            // Tapping a label rebinds the details for that index and redraws the row with it
            // marked. The chart highlight is left unchanged.
            view.setOnClickListener(object :
                DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    bindBalanceHistory(data, i)
                    populateDateLabels(listDate, i, data)
                }
            })
            binding.layoutLabel.addView(view, params)
        }
    }

    /**
     * Applies the same negative start margin to the chart and the label row: the smaller one for
     * tab 1 and the larger one for every other tab. This keeps the two rows aligned.
     */
    private fun updateChartMargins() {
        val marginRes = when (selectedTab) {
            1 -> R.dimen._minus24sdp
            else -> R.dimen._minus40sdp
        }

        val barChartParams = binding.barChart.layoutParams as ViewGroup.MarginLayoutParams
        barChartParams.marginStart = requireContext().resources.getDimension(marginRes).toInt()
        binding.barChart.layoutParams = barChartParams

        val layoutLabelParams = binding.layoutLabel.layoutParams as ViewGroup.MarginLayoutParams
        layoutLabelParams.marginStart = requireContext().resources.getDimension(marginRes).toInt()
        binding.layoutLabel.layoutParams = layoutLabelParams
    }

    /**
     * Fills the totals header from one entry. updateChart always passes the latest entry, so bar
     * or label selection never changes these figures. An index outside the list does nothing.
     */
    private fun showBalanceTotals(data: List<BalanceHistory>, detailSelect: Int) {
        val balanceDetail = data.getOrNull(detailSelect) ?: return

        binding.totalMarketValue.text = formatCurrency(
            balanceDetail.totalFiatBalanceMarketValue, balanceDetail.currencyCode
        )
        binding.tvSG.text = getString(
            R.string.common_market_rate_data, formatCurrency(
                balanceDetail.sgRate, balanceDetail.currencyCode
            )
        )
        binding.totalSG.text =
            String.format("(%s)", getString(R.string.common_sg_data, balanceDetail.totalSgBalance?.formatBigDecimal()))
    }

    /**
     * Fills the detail panel for the entry at indexSelect, or does nothing when the index is
     * outside the list. It also rebinds the three detail listeners, so they open the entry that is
     * shown now.
     */
    private fun bindBalanceHistory(data: List<BalanceHistory>, indexSelect: Int) {
        val balanceDetail = data.getOrNull(indexSelect) ?: return

        binding.totalSGValue.text =
            getString(R.string.common_sg_data, balanceDetail.totalSgBalance?.formatBigDecimal())

        binding.earnedValue.text = getString(
            R.string.common_sg_data, balanceDetail.totalEarnedSgBalance?.formatBigDecimal()
        )

        binding.stakingRewardValue.text =
            getString(R.string.common_sg_data, balanceDetail.stakingReward?.formatBigDecimal())

        binding.marketValue.text = formatCurrency(
            balanceDetail.totalFiatBalanceMarketValue, balanceDetail.currencyCode
        )

        binding.rateValue.text = getString(
            R.string.common_market_rate_data, balanceDetail.sgRate?.let {
                formatCurrency(it, balanceDetail.currencyCode)
            }
        )

        val time = " " + "(UTC)"
        val date =
            DateUtils.formatLocalizedDate(balanceDetail.balanceDate?.let {
                DateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss")
            }) + time

        // The last entry gets the current-balance header, and any earlier one gets the past
        // header. Both show the localized date with a UTC suffix.
        if (indexSelect == data.lastIndex) {
            val date =
                DateUtils.formatLocalizedDate(balanceDetail.balanceDate?.let {
                    DateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss")
                })

            binding.textDay.text = getString(R.string.asset_status_breakdown_header_current)
            binding.textDate.text =
                getFormattedAppString(R.string.common_date_with_time_zone, date, "UTC")
        } else {
            val date =
                DateUtils.formatLocalizedDate(balanceDetail.balanceDate?.let {
                    DateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss")
                })
            binding.textDay.text = getString(R.string.asset_status_breakdown_header_past)
            binding.textDate.text =
                getFormattedAppString(R.string.common_date_with_time_zone, date, "UTC")
        }

        // All three listeners open the same detail screen for this entry, together with the wallet
        // flag read at click time.
        binding.viewMore.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.balanceView.openBalanceDetail(
                    balanceDetail, walletConnected
                )
            }
        })

        binding.rlEarnedSG.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.balanceView.openBalanceDetail(
                    balanceDetail, walletConnected
                )
            }
        })

        binding.rlRewards.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                onNavigationListener.balanceView.openBalanceDetail(
                    balanceDetail, walletConnected
                )
            }
        })
    }

    /**
     * Creates the fragment with no arguments. All of its data comes from the view models.
     */
    companion object Factory {
        fun createInstance() = AssetFragment()
    }
}
