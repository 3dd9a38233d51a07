/*
 * Holds typed references to the views of the home fragment layout: a tab strip, a paged view and
 * an included toolbar that has its own nested binding. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order, then either constructs
 * the binding or throws an error naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout homeTabLayout;

  public final ViewPager2 homeViewPager;

  public final ReferEarnToolbarBinding layoutToolbar;

  public HomeBinding(LinearLayout rootView, TabLayout homeTabLayout,
      ViewPager2 homeViewPager, ReferEarnToolbarBinding toolbar) {
    this.rootView = rootView;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.layoutToolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it by hand.
   * The layout is always inflated detached first, so bind runs on the same unattached root in both
   * cases.
   */
  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding, so any missing child inside it is
      // reported by ReferEarnToolbarBinding.bind during this call.
      ReferEarnToolbarBinding binding_layoutToolbar = ReferEarnToolbarBinding.bind(layoutToolbar);

      // The root must be a LinearLayout. Any other root type fails here with a ClassCastException
      // rather than the missing-view error.
      return new HomeBinding((LinearLayout) rootView, homeTabLayout, homeViewPager,
          binding_layoutToolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
