/*
 * Epoxy list model for an asset header row with left and right texts, an optional left icon, an
 * optional bottom divider and a right text color. bind pushes every field into the holder's views
 * on each call and sets both branches of each choice, so a recycled view keeps nothing from its
 * previous model. The holder reads each view through a ReadOnlyProperty delegate, paired by index
 * with the delegatedProperties array. A tap on the left image runs onHeaderIconClick, which is
 * looked up at click time.
 */
package wallet.keyvalue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Reflection;

public abstract class BaseHeaderAssetModel extends EpoxyModelWithHolder<BaseHeaderAssetModel.HeaderAssetHolder> {
  /**
   * Image resource passed to loadImage; null clears the image instead.
   */
  public Integer leftHeaderRightIcon;
  public String leftHeader;
  public String rightHeader;
  /**
   * When true the bottom divider is shown; otherwise it is hidden with GONE, so it takes no space.
   */
  public boolean divider;
  public boolean textRightBold;
  public boolean formatHeight;
  public kotlin.jvm.functions.Function0<kotlin.Unit> onHeaderIconClick;
  /**
   * Default right text color, parsed from the hex string once per instance.
   */
  public int rightColor = Color.parseColor("#333333");

  public final boolean isDivider() {
    return this.divider;
  }

  public final void setDivider(boolean divider) {
    this.divider = divider;
  }

  public final boolean isTextRightBold() {
    return this.textRightBold;
  }

  public final void setTextRightBold(boolean textRightBold) {
    this.textRightBold = textRightBold;
  }

  public final boolean isFormatHeight() {
    return this.formatHeight;
  }


  @Override
  public void bind(HeaderAssetHolder holder) {
    super.bind(holder);
    holder.getTvLeftHeader().setText(leftHeader);
    // The left header always uses the roboto_medium font in bold, fetched from resources on every
    // bind.
    Typeface boldTypeface = Typeface.create(
        androidx.core.content.res.ResourcesCompat.getFont(holder.getTvLeftHeader().getContext(), R.font.roboto_medium), Typeface.BOLD);
    holder.getTvLeftHeader().setTypeface(boldTypeface);
    holder.getTvRightHeader().setText(rightHeader);
    if (divider) {
      holder.getDividerBottom().setVisibility(View.VISIBLE);
    } else {
      holder.getDividerBottom().setVisibility(View.GONE);
    }
    if (textRightBold) {
      // The bold branch keeps the current typeface family. The else branch creates a NORMAL
      // variant, so a recycled view that was bold returns to normal weight.
      holder.getTvRightHeader().setTypeface(holder.getTvRightHeader().getTypeface(), Typeface.BOLD);
    } else {
      holder.getTvRightHeader().setTypeface(Typeface.create(holder.getTvRightHeader().getTypeface(), Typeface.NORMAL));
    }
    holder.getTvRightHeader().setTextColor(rightColor);
    if (leftHeaderRightIcon != null) {
      // The arguments after the resource are fixed values whose meaning lies in loadImage.
      AppExtensionsKt.loadImage(holder.getImgHeaderLeft(), leftHeaderRightIcon, false, 0, false);
    } else {
      // Clearing the drawable keeps a recycled view from showing the previous row's icon.
      holder.getImgHeaderLeft().setImageDrawable(null);
    }
    // The listener is attached even when there is no icon; with a null callback, a tap does
    // nothing.
    holder.getImgHeaderLeft().setOnClickListener(new DebouncedClickListener(800) {
      @Override
      public void onDebouncedClick(View view) {
        kotlin.jvm.functions.Function0<kotlin.Unit> onClickFunc = getOnHeaderIconClick();
        if (onClickFunc != null)
          onClickFunc.invoke();
      }

    });
  }


  public static final class HeaderAssetHolder extends ViewHolderBase {
    /**
     * Order matters here: each getter passes delegatedProperties at its own index, with 0 for the
     * left text, 1 for the right text, 2 for the image and 3 for the divider.
     */
    public static final kotlin.reflect.KProperty<?>[] delegatedProperties = {Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HeaderAssetHolder.class,
        "tvLeftHeader", "getTvLeftHeader()Landroid/widget/TextView;", 0)),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HeaderAssetHolder.class, "tvRightHeader", "getTvRightHeader()Landroid/widget/TextView;", 0)),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HeaderAssetHolder.class, "imgHeaderLeft", "getImgHeaderLeft()Landroid/widget/ImageView;", 0)),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HeaderAssetHolder.class, "dividerBottom", "getDividerBottom()Landroid/view/View;", 0))};
    public final kotlin.properties.ReadOnlyProperty tvLeftHeader = bindView(R.id.tvLeftHeader);
    public final kotlin.properties.ReadOnlyProperty tvRightHeader = bindView(R.id.tvRightHeader);
    public final kotlin.properties.ReadOnlyProperty imgHeaderLeft = bindView(R.id.imgHeaderLeft);
    public final kotlin.properties.ReadOnlyProperty dividerBottom = bindView(R.id.dividerBottom);

    public final TextView getTvLeftHeader() {
      return (TextView) tvLeftHeader.getValue(this, delegatedProperties[0]);
    }

    public final ImageView getImgHeaderLeft() {
      return (ImageView) imgHeaderLeft.getValue(this, delegatedProperties[2]);
    }

    public final View getDividerBottom() {
      return (View) dividerBottom.getValue(this, delegatedProperties[3]);
    }

    public final TextView getTvRightHeader() {
      return (TextView) tvRightHeader.getValue(this, delegatedProperties[1]);
    }
  }

  public final String getLeftHeader() {
    return this.leftHeader;
  }

  public final void setLeftHeader(String leftHeader) {
    this.leftHeader = leftHeader;
  }

  public final Integer getLeftHeaderRightIcon() {
    return this.leftHeaderRightIcon;
  }

  public final String getRightHeader() {
    return this.rightHeader;
  }

  public final void setRightHeader(String rightHeader) {
    this.rightHeader = rightHeader;
  }

  public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnHeaderIconClick() {
    return this.onHeaderIconClick;
  }

  public final int getRightColor() {
    return this.rightColor;
  }

  public final void setRightColor(int rightColor) {
    this.rightColor = rightColor;
  }
}
