/*
 * Binds the screenshot-share guide screen, which has just an included toolbar and a FrameLayout
 * content area under a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * finds the content area first and the toolbar include second, then wraps the include in its own
 * ToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class ScreenShotShareGuideWebBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This field holds the view found under the layoutContent id.
   */
  public final FrameLayout contentLayout;

  public final ToolbarBinding layoutToolbar;

  public ScreenShotShareGuideWebBinding(LinearLayout rootView,
      FrameLayout contentLayout, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutToolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenShotShareGuideWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually only when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_screen_shot_share_guide_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenShotShareGuideWebBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If layoutContent is missing, the toolbar is never looked up and the message names
    // layoutContent.
    missingId: {
      id = R.id.layoutContent;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ScreenShotShareGuideWebBinding((LinearLayout) rootView, contentLayout,
          binding_layoutToolbar);
    }
    // id is the id of the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
