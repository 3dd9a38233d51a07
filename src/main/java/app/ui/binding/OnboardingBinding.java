/*
 * Binds the onboarding_fragment layout under a RelativeLayout root: a logo toolbar sub-binding, a
 * ViewPager2 and a TabLayout found under the tabIndicator id. inflate produces the tree and bind
 * resolves the three ids in order. bind returns an instance only when all are present; otherwise
 * it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarLogoBinding toolbar;

  /**
   * Stored from the onboardingViewPager id; this class only holds it and sets no adapter or page
   * callback.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabIndicator;

  public OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarLogoBinding toolbar,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; it must be non-null when attachToParent is true, because
    // it then receives addView.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarLogoBinding toolbar = ToolbarLogoBinding.bind(layoutToolbar);

      id = R.id.onboardingViewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-id error.
      return new OnboardingBinding((RelativeLayout) rootView, toolbar, viewPager, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
