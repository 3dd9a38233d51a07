/*
 * Helpers that build, style and show Material snackbars from a fragment. showSnackbar is the core:
 * it takes the fragment's view, builds the bar with makeSnackbar, then tints it and adds a margin.
 * The $default variants substitute defaults for each argument whose bit is set in mask, and
 * showError and showSuccess go through showSnackbar$default with fixed colours. makeSnackbar caps
 * the message at four lines and, if building the bar from the given view throws, retries from the
 * activity's content view.
 */
package app.base;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.socialgood_foundation.sg_app_android.R;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarUtilsKt {
 /**
  * Builds the snackbar but does not show it; the caller decides when to call show().
  */
 public static final Snackbar makeSnackbar(final View view, final Activity activity, final CharSequence text, final int duration) {
  try {
   final Snackbar snackbar = Snackbar.make(view, text, duration);
   // This lookup searches the anchor view's own hierarchy, not the snackbar, so text auto-sizing
   // applies only when a snackbar_text view already exists there.
   final TextView snackbarTextIdPlusMaxLins = (TextView) (view.findViewById(R.id.snackbar_text));
   if (snackbarTextIdPlusMaxLins != null){
    snackbarTextIdPlusMaxLins.setMaxLines(4);
    final Resources res = snackbarTextIdPlusMaxLins.getContext().getResources();
    // Auto-sizing runs between the _7sdp and _11sdp dimensions in steps of 1; the unit 0 is
    // TypedValue.COMPLEX_UNIT_PX, so the pixel values from getDimension are used as they are.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(snackbarTextIdPlusMaxLins,
            ((int)res.getDimension(R.dimen._7sdp)),
            ((int)res.getDimension(R.dimen._11sdp)),
            1,
            0);
   }
   // The four-line cap is applied again on the snackbar's own text view, which is searched in both
   // branches.
   final TextView tv = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
   if (tv != null){
    tv.setMaxLines(4);
   }
   return snackbar;
  } catch (Exception ex) {
   // 失败时改用Activity的内容视图
   final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, duration);
   // The styling steps repeat those of the try branch and still search the original view.
   final TextView snackbarTextIdPlusMaxLins = (TextView) (view.findViewById(R.id.snackbar_text));
   if (snackbarTextIdPlusMaxLins != null){
    snackbarTextIdPlusMaxLins.setMaxLines(4);
    final Resources res = snackbarTextIdPlusMaxLins.getContext().getResources();
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(snackbarTextIdPlusMaxLins,
            ((int)res.getDimension(R.dimen._7sdp)),
            ((int)res.getDimension(R.dimen._11sdp)),
            1,
            0);
   }
   final TextView tv = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
   if (tv != null){
    tv.setMaxLines(4);
   }
   return snackbar;
  }
 }

 /**
  * Adds to the existing bottom margin, so repeated calls accumulate; for example, 16 and then 8 on
  * a margin of 0 gives 24.
  */
 public static final void addBottomMargin(final Snackbar snackbar, final int margin) {
  final ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
  boolean matches = params instanceof LinearLayout.LayoutParams;
  if (matches) {
   final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)params;
   linearParams.bottomMargin = linearParams.bottomMargin + margin;
  } else {
   matches = params instanceof FrameLayout.LayoutParams;
   if (matches) {
    final FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)params;
    frameParams.bottomMargin = frameParams.bottomMargin + margin;
   } else {
    matches = params instanceof RelativeLayout.LayoutParams;
    if (matches) {
     final RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)params;
     relativeParams.bottomMargin = relativeParams.bottomMargin + margin;
    } else {
     // Layout parameter types outside these four leave the margin unchanged and raise no error.
     matches = params instanceof ConstraintLayout.LayoutParams;
     if (matches) {
      final ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams)params;
      constraintParams.bottomMargin = constraintParams.bottomMargin + margin;
     }
    }
   }
  }
 }

 /**
  * Passes the given duration with a red background; mask 8 leaves only the
  * bottom margin at its default of 0.
  */
 public static final Snackbar showError(final Fragment fragment, final CharSequence text, final int duration) {
  Intrinsics.checkNotNullParameter(fragment, "<this>");
  Intrinsics.checkNotNullParameter(text, "text");
  return showSnackbar$default(fragment, text, duration, android.R.color.holo_red_dark, 0, 8, null);
 }

 /**
  * Bit 2 sets duration to 0, which is Snackbar.LENGTH_LONG, before delegating; no other bit is
  * checked.
  */
 public static Snackbar showError$default(Fragment fragment, CharSequence text, int duration, int mask, Object marker) {
  if ((mask & 2) != 0) {
   duration = 0;
  }

  return showError(fragment, text, duration);
 }

 /**
  * Returns null and shows nothing when getView() yields no view. backgroundColor is a colour resource
  * id that is resolved before tinting. Only a positive bottomMargin is applied; zero or a negative
  * value leaves the margin alone.
  */
 public static final Snackbar showSnackbar(final Fragment fragment, final CharSequence text, final int duration, final Integer backgroundColor, final int bottomMargin) {
  Intrinsics.checkNotNullParameter(fragment, "<this>");
  Intrinsics.checkNotNullParameter(text, "text");
  // getView() is null before the fragment's view is created and after it is destroyed, so calls at
  // those times show nothing.
  final View fragmentView = fragment.getView();
  Snackbar result = null;
  if (fragmentView != null) {
   final View it = fragmentView;
   // The activity is needed only as the fallback anchor inside makeSnackbar.
   final FragmentActivity activity = fragment.requireActivity();
   Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
   final Snackbar snackbar = makeSnackbar(it, activity, text, duration);
   if (backgroundColor != null) {
    final int cl = ContextCompat.getColor(snackbar.getContext(), backgroundColor);
    snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(cl));
   }

   if (bottomMargin > 0) {
    addBottomMargin(snackbar, bottomMargin);
   }

   // Tint and margin are set before show(), so the bar appears already styled.
   snackbar.show();
   result = snackbar;
  }

  return result;
 }

 /**
  * Each mask bit stands for one defaulted argument: 2 sets duration to -1 (Snackbar.LENGTH_SHORT),
  * 4 clears backgroundColor so no tint is applied, and 8 sets bottomMargin to 0, which
  * showSnackbar then skips. For example, mask 8 from showError keeps the duration and the colour
  * and drops only the margin.
  */
 public static Snackbar showSnackbar$default(Fragment fragment, CharSequence text, int duration, Integer backgroundColor, int bottomMargin, int mask, Object marker) {
  if ((mask & 2) != 0) {
   duration = -1;
  }

  if ((mask & 4) != 0) {
   backgroundColor = null;
  }

  if ((mask & 8) != 0) {
   bottomMargin = 0;
  }

  return showSnackbar(fragment, text, duration, backgroundColor, bottomMargin);
 }

 public static final Snackbar showSuccess(final Fragment fragment, final CharSequence text) {
  Intrinsics.checkNotNullParameter(fragment, "<this>");
  Intrinsics.checkNotNullParameter(text, "text");
  // Duration 0 is Snackbar.LENGTH_LONG, and mask 8 defaults only the margin, so the green resource
  // tint is kept.
  return showSnackbar$default(fragment, text, 0, android.R.color.holo_green_dark, 0, 8, null);
 }
}
