/*
 * Base Epoxy model that shows one drawable resource in an ImageView. bind loads illustrationResId
 * into the view that the holder finds by id, and subclasses add the setters and listeners.
 */
package app.home.textwallet;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class StakingIllustrationBaseModel extends EpoxyModelWithHolder<StakingIllustrationBaseModel.IllustrationViewHolder> {

  /**
   * Drawable resource id to show; null or 0 means nothing is loaded.
   */
  public Integer illustrationResId;

  @Override
  public void bind(StakingIllustrationBaseModel.IllustrationViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.bind(holder);
    // null is checked first, so the comparison with 0 never unboxes a null Integer.
    if (illustrationResId != null && illustrationResId != 0) {
      AppExtensionsKt.loadImage(holder.getIllustrationView(), this.illustrationResId, false, 0, false, 14, null);
    }
  }

  public static final class IllustrationViewHolder extends ViewHolderBase {
    // Property metadata passed to the view delegate when it is read.
    public static final KProperty<Object>[] viewProperties = new KProperty[]{
        Reflection.property1(new PropertyReference1Impl(StakingIllustrationBaseModel.IllustrationViewHolder.class,
            "imgStakingIllustration", "getImgStakingIllustration()Landroid/widget/ImageView;", 0))};

    /**
     * Delegate returned by bindView for the view with id img_staking_illustration;
     * getIllustrationView reads it with viewProperties[0].
     */
    public final ReadOnlyProperty illustrationView$delegate = this.bindView(R.id.img_staking_illustration);

    public final ImageView getIllustrationView() {
      return (ImageView)this.illustrationView$delegate.getValue(this, viewProperties[0]);
    }
  }

  public final Integer getIllustrationResId() {
    return illustrationResId;
  }

  /**
   * Plain setter with no onMutation call; the subclass's illustrationResId builder method adds
   * that call.
   */
  public final void setIllustrationResId(Integer illustrationResId) {
    this.illustrationResId = illustrationResId;
  }
}
