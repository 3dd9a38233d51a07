/*
 * Holds typed references to the views of the asset_fragment layout. The layout includes a
 * CombinedChart, many TextView and ImageView children, several LinearLayout and RelativeLayout
 * containers, and three included sub-layouts bound through RetryErrorBinding, RewardPopupBinding
 * and NonSignInBinding. inflate builds the tree and bind resolves every required id under its root
 * in a fixed order. Each included root is wrapped in its own binding as soon as it is found, and
 * then all 48 references go to the constructor. The instance is immutable afterwards, and getRoot
 * always returns the LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.socialgood_foundation.sg_app_android.R;

/**
 * Every field is non-null when built through bind, since the constructor is reached only after all
 * 47 lookups succeed; the constructor itself does no null checking.
 */
public final class AssetFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A CombinedChart from the MPAndroidChart library, which can draw more than one chart type over
   * shared axes; it is the first id bind looks up, so a layout missing it reports barChart even if
   * other ids are also absent.
   */
  @NonNull
  public final CombinedChart barChart;

  @NonNull
  public final TextView earnedValue;

  @NonNull
  public final ImageView imgRightArrow;

  /**
   * Bound from id imgRightArrowWithdraw_SG, not from an id matching the field name.
   */
  @NonNull
  public final ImageView imgRightArrowWithdraw;

  @NonNull
  public final ImageView imgRightEarned;

  @NonNull
  public final ImageView imgRightRewards;

  /**
   * This field, layoutConnectWallet and layoutNonSignIn hold nested bindings for included layouts,
   * so their inner views are reached through those bindings' fields rather than through
   * findViewById on this root.
   */
  @NonNull
  public final RetryErrorBinding layoutAssetsNetworkOffline;

  @NonNull
  public final RewardPopupBinding layoutConnectWallet;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final NonSignInBinding layoutNonSignIn;

  /**
   * Bound from id line_center.
   */
  @NonNull
  public final ImageView lineCenter;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llFitter;

  /**
   * A RelativeLayout despite its prefix, bound from id ll_labels; if the layout changes this
   * view's class, the cast in bind must change with it or ClassCastException is thrown.
   */
  @NonNull
  public final RelativeLayout llLabels;

  @NonNull
  public final TextView marketValue;

  @NonNull
  public final TextView rateValue;

  /**
   * Bound from id rl_chart.
   */
  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlEarnedSG;

  @NonNull
  public final RelativeLayout rlRewards;

  @NonNull
  public final RelativeLayout rlSum;

  @NonNull
  public final ScrollView scrollViewAssets;

  @NonNull
  public final TextView stakingRewardValue;

  /**
   * tempView, view1, viewPaddingChart and viewPaddingLabel are typed only as View, so bind applies
   * no cast to them and any view class under those ids is accepted.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final TextView textAsset;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView totalMarketValue;

  /**
   * totalSG is a TextView while totalsSG further down is a LinearLayout; the ids differ by one
   * letter, and mixing them up in bind would fail at the cast.
   */
  @NonNull
  public final TextView totalSG;

  @NonNull
  public final TextView totalSGValue;

  @NonNull
  public final LinearLayout totalsSG;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSG;

  @NonNull
  public final TextView tvSixMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View view1;

  @NonNull
  public final RelativeLayout viewFAQ;

  @NonNull
  public final LinearLayout viewMarketRate;

  @NonNull
  public final LinearLayout viewMarketValue;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final View viewPaddingChart;

  @NonNull
  public final View viewPaddingLabel;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Bound from id view_withdraw_sg.
   */
  @NonNull
  public final RelativeLayout viewWithdrawSG;

  /**
   * All 48 arguments are stored positionally, and most of them share the TextView or View types,
   * so the compiler cannot catch two same-typed arguments swapped at the call site.
   */
  public AssetFragmentBinding(@NonNull LinearLayout rootView, @NonNull CombinedChart barChart,
      @NonNull TextView earnedValue, @NonNull ImageView imgRightArrow,
      @NonNull ImageView imgRightArrowWithdraw, @NonNull ImageView imgRightEarned,
      @NonNull ImageView imgRightRewards, @NonNull RetryErrorBinding assetsNetworkOfflineLayout,
      @NonNull RewardPopupBinding connectWalletLayout, @NonNull LinearLayout layoutLabel,
      @NonNull NonSignInBinding nonSignInLayout, @NonNull ImageView lineCenter,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llFitter,
      @NonNull RelativeLayout llLabels, @NonNull TextView marketValue, @NonNull TextView rateValue,
      @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlEarnedSG,
      @NonNull RelativeLayout rlRewards, @NonNull RelativeLayout rlSum,
      @NonNull ScrollView scrollViewAssets, @NonNull TextView stakingRewardValue,
      @NonNull View tempView, @NonNull TextView textAsset, @NonNull TextView textDate,
      @NonNull TextView textDay, @NonNull TextView totalMarketValue, @NonNull TextView totalSG,
      @NonNull TextView totalSGValue, @NonNull LinearLayout totalsSG, @NonNull TextView tvAvg,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvMonth,
      @NonNull TextView tvSG, @NonNull TextView tvSixMonth, @NonNull TextView tvWeek,
      @NonNull TextView tvYear, @NonNull View view1, @NonNull RelativeLayout viewFAQ,
      @NonNull LinearLayout viewMarketRate, @NonNull LinearLayout viewMarketValue,
      @NonNull TextView viewMore, @NonNull View viewPaddingChart, @NonNull View viewPaddingLabel,
      @NonNull LinearLayout viewTitle, @NonNull RelativeLayout viewWithdrawSG) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.earnedValue = earnedValue;
    this.imgRightArrow = imgRightArrow;
    this.imgRightArrowWithdraw = imgRightArrowWithdraw;
    this.imgRightEarned = imgRightEarned;
    this.imgRightRewards = imgRightRewards;
    // The three nested bindings arrive under different parameter names: assetsNetworkOfflineLayout
    // becomes layoutAssetsNetworkOffline, connectWalletLayout becomes layoutConnectWallet and
    // nonSignInLayout becomes layoutNonSignIn.
    this.layoutAssetsNetworkOffline = assetsNetworkOfflineLayout;
    this.layoutConnectWallet = connectWalletLayout;
    this.layoutLabel = layoutLabel;
    this.layoutNonSignIn = nonSignInLayout;
    this.lineCenter = lineCenter;
    this.llChart = llChart;
    this.llFitter = llFitter;
    this.llLabels = llLabels;
    this.marketValue = marketValue;
    this.rateValue = rateValue;
    this.rlChart = rlChart;
    this.rlEarnedSG = rlEarnedSG;
    this.rlRewards = rlRewards;
    this.rlSum = rlSum;
    this.scrollViewAssets = scrollViewAssets;
    this.stakingRewardValue = stakingRewardValue;
    this.tempView = tempView;
    this.textAsset = textAsset;
    this.textDate = textDate;
    this.textDay = textDay;
    this.totalMarketValue = totalMarketValue;
    this.totalSG = totalSG;
    this.totalSGValue = totalSGValue;
    this.totalsSG = totalsSG;
    this.tvAvg = tvAvg;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvSG = tvSG;
    this.tvSixMonth = tvSixMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.view1 = view1;
    this.viewFAQ = viewFAQ;
    this.viewMarketRate = viewMarketRate;
    this.viewMarketValue = viewMarketValue;
    this.viewMore = viewMore;
    this.viewPaddingChart = viewPaddingChart;
    this.viewPaddingLabel = viewPaddingLabel;
    this.viewTitle = viewTitle;
    this.viewWithdrawSG = viewWithdrawSG;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so callers get the root they would
   * attach to a parent or hand to a fragment.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, because attachToRoot is false; when
    // attachToParent is true, parent must be non-null since addView is called on it directly.
    View root = inflater.inflate(R.layout.asset_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through bind whether or not it was attached, so a layout missing any required
    // view fails at creation.
    return bind(root);
  }

  @NonNull
  public static AssetFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any of the 47 checks jump past the return to the throw, with id left
    // holding the id whose lookup failed; the lookup order therefore decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.barChart;
      CombinedChart barChart = (CombinedChart) rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.earnedValue;
      TextView earnedValue = (TextView) rootView.findViewById(id);
      if (earnedValue == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = (ImageView) rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.imgRightArrowWithdraw_SG;
      ImageView imgRightArrowWithdraw = (ImageView) rootView.findViewById(id);
      if (imgRightArrowWithdraw == null) {
        break missingId;
      }

      id = R.id.imgRightEarned;
      ImageView imgRightEarned = (ImageView) rootView.findViewById(id);
      if (imgRightEarned == null) {
        break missingId;
      }

      id = R.id.imgRightRewards;
      ImageView imgRightRewards = (ImageView) rootView.findViewById(id);
      if (imgRightRewards == null) {
        break missingId;
      }

      id = R.id.layoutAssetsNetworkOffline;
      View layoutAssetsNetworkOffline = rootView.findViewById(id);
      if (layoutAssetsNetworkOffline == null) {
        break missingId;
      }
      // The included offline layout root is wrapped right away, so any failure raised inside
      // RetryErrorBinding.bind comes before the later outer lookups run.
      RetryErrorBinding binding_assetsNetworkOfflineLayout = RetryErrorBinding.bind(layoutAssetsNetworkOffline);

      id = R.id.layoutConnectWallet;
      View layoutConnectWallet = rootView.findViewById(id);
      if (layoutConnectWallet == null) {
        break missingId;
      }
      // The connect-wallet include is wrapped by RewardPopupBinding even though the field is named
      // layoutConnectWallet; the field type follows the included layout, not the field name.
      RewardPopupBinding binding_connectWalletLayout = RewardPopupBinding.bind(layoutConnectWallet);

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = (LinearLayout) rootView.findViewById(id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutNonSignIn;
      View layoutNonSignIn = rootView.findViewById(id);
      if (layoutNonSignIn == null) {
        break missingId;
      }
      // The third included root is wrapped by NonSignInBinding in the same way, between the
      // layoutLabel and line_center lookups.
      NonSignInBinding binding_nonSignInLayout = NonSignInBinding.bind(layoutNonSignIn);

      id = R.id.line_center;
      ImageView lineCenter = (ImageView) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.llChart;
      LinearLayout llChart = (LinearLayout) rootView.findViewById(id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.llFitter;
      LinearLayout llFitter = (LinearLayout) rootView.findViewById(id);
      if (llFitter == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      // The cast follows the view class in the layout, so a mismatch throws ClassCastException
      // rather than the missing-view NullPointerException below.
      RelativeLayout llLabels = (RelativeLayout) rootView.findViewById(id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.marketValue;
      TextView marketValue = (TextView) rootView.findViewById(id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.rateValue;
      TextView rateValue = (TextView) rootView.findViewById(id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = (RelativeLayout) rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rlEarnedSG;
      RelativeLayout rlEarnedSG = (RelativeLayout) rootView.findViewById(id);
      if (rlEarnedSG == null) {
        break missingId;
      }

      id = R.id.rlRewards;
      RelativeLayout rlRewards = (RelativeLayout) rootView.findViewById(id);
      if (rlRewards == null) {
        break missingId;
      }

      id = R.id.rlSum;
      RelativeLayout rlSum = (RelativeLayout) rootView.findViewById(id);
      if (rlSum == null) {
        break missingId;
      }

      id = R.id.scrollViewAssets;
      ScrollView scrollViewAssets = (ScrollView) rootView.findViewById(id);
      if (scrollViewAssets == null) {
        break missingId;
      }

      id = R.id.stakingRewardValue;
      TextView stakingRewardValue = (TextView) rootView.findViewById(id);
      if (stakingRewardValue == null) {
        break missingId;
      }

      id = R.id.tempView;
      // No cast is applied here, so only a missing id can make this step fail.
      View tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.textAsset;
      TextView textAsset = (TextView) rootView.findViewById(id);
      if (textAsset == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = (TextView) rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDay;
      TextView textDay = (TextView) rootView.findViewById(id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.totalMarketValue;
      TextView totalMarketValue = (TextView) rootView.findViewById(id);
      if (totalMarketValue == null) {
        break missingId;
      }

      id = R.id.totalSG;
      TextView totalSG = (TextView) rootView.findViewById(id);
      if (totalSG == null) {
        break missingId;
      }

      id = R.id.totalSGValue;
      TextView totalSGValue = (TextView) rootView.findViewById(id);
      if (totalSGValue == null) {
        break missingId;
      }

      id = R.id.totalsSG;
      LinearLayout totalsSG = (LinearLayout) rootView.findViewById(id);
      if (totalsSG == null) {
        break missingId;
      }

      id = R.id.tvAvg;
      TextView tvAvg = (TextView) rootView.findViewById(id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = (TextView) rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = (TextView) rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSG;
      TextView tvSG = (TextView) rootView.findViewById(id);
      if (tvSG == null) {
        break missingId;
      }

      id = R.id.tvSixMonth;
      TextView tvSixMonth = (TextView) rootView.findViewById(id);
      if (tvSixMonth == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewFAQ;
      RelativeLayout viewFAQ = (RelativeLayout) rootView.findViewById(id);
      if (viewFAQ == null) {
        break missingId;
      }

      id = R.id.viewMarketRate;
      LinearLayout viewMarketRate = (LinearLayout) rootView.findViewById(id);
      if (viewMarketRate == null) {
        break missingId;
      }

      id = R.id.viewMarketValue;
      LinearLayout viewMarketValue = (LinearLayout) rootView.findViewById(id);
      if (viewMarketValue == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = (TextView) rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewPaddingChart;
      View viewPaddingChart = rootView.findViewById(id);
      if (viewPaddingChart == null) {
        break missingId;
      }

      id = R.id.viewPaddingLabel;
      View viewPaddingLabel = rootView.findViewById(id);
      if (viewPaddingLabel == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      LinearLayout viewTitle = (LinearLayout) rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_withdraw_sg;
      RelativeLayout viewWithdrawSG = (RelativeLayout) rootView.findViewById(id);
      if (viewWithdrawSG == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments must follow the constructor's
      // parameter order exactly; for example, passing tvMin where tvMax belongs would still
      // compile.
      return new AssetFragmentBinding((LinearLayout) rootView, barChart, earnedValue, imgRightArrow,
          imgRightArrowWithdraw, imgRightEarned, imgRightRewards, binding_assetsNetworkOfflineLayout,
          binding_connectWalletLayout, layoutLabel, binding_nonSignInLayout, lineCenter, llChart,
          llFitter, llLabels, marketValue, rateValue, rlChart, rlEarnedSG, rlRewards, rlSum,
          scrollViewAssets, stakingRewardValue, tempView, textAsset, textDate, textDay,
          totalMarketValue, totalSG, totalSGValue, totalsSG, tvAvg, tvMax, tvMin, tvMonth, tvSG,
          tvSixMonth, tvWeek, tvYear, view1, viewFAQ, viewMarketRate, viewMarketValue, viewMore,
          viewPaddingChart, viewPaddingLabel, viewTitle, viewWithdrawSG);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // view_withdraw_sg gives a message ending in id/view_withdraw_sg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
