/*
 * Epoxy model for a promotional banner row, built on ImageBannerModelBase, which stores the banner
 * and its click callback and does the image loading. banner and clickListener are the fluent
 * setters that mark a mutation before writing; the id overloads only set the id and return this.
 * Binding follows the usual order: an ImageBannerHolder is created, the base binds it, onBind
 * fires and the recorded hash is rechecked; unbind runs the base first and onUnbind after. equals
 * and hashCode compare the banner and the callback by value and the four listeners by presence
 * only.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.sg.melvono.model.PromotionalBanner;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageBannerModel extends ImageBannerModelBase
        implements com.airbnb.epoxy.GeneratedModel<ImageBannerModelBase.ImageBannerHolder> {

    /**
     * These public listener fields have no fluent setter here; only whether each one is null
     * counts in equals and hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ImageBannerModel, ImageBannerHolder> onBind;

    public com.airbnb.epoxy.OnModelUnboundListener<ImageBannerModel, ImageBannerHolder> onUnbind;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageBannerModel, ImageBannerHolder> onVisibilityStateChanged;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageBannerModel, ImageBannerHolder> onVisibilityChanged;

    @Override
    public ImageBannerHolder createNewHolder(ViewParent parent) {
        return new ImageBannerHolder();
    }

    @Override
    public void handlePostBind(ImageBannerHolder object, int position) {
        // The listener is read into a local before the check, so the call cannot reach a listener
        // that was cleared in between.
        com.airbnb.epoxy.OnModelBoundListener<ImageBannerModel, ImageBannerHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, object, position);
        }
        // The check comes after the listener, so a model the listener changed during bind is
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, ImageBannerHolder object, int position) {
        // Checks before bind that nothing has changed since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImageBannerModel id(long id) {
        super.id(id);
        return this;
    }

    public ImageBannerModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ImageBannerModel banner(PromotionalBanner banner) {
        // banner and clickListener call i1 before writing. id(long) and id do not.
        onMutation();
        super.setBanner(banner);
        return this;
    }

    public ImageBannerModel clickListener(Function1<? super PromotionalBanner, Unit> clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void unbind(ImageBannerHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<ImageBannerModel, ImageBannerHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageBannerModel)) return false;
        if (!super.equals(o)) return false;
        ImageBannerModel that = (ImageBannerModel) o;
        if ((onBind == null) != (that.onBind == null)) {
            return false;
        }
        if ((onUnbind == null) != (that.onUnbind == null)) {
            return false;
        }
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
            return false;
        }
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
            return false;
        }
        // clickListener is compared with equals, so two models holding different function
        // instances differ even when both are set; the banner check follows the same null-safe
        // pattern.
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        if (getBanner() != null ? !getBanner().equals(that.getBanner()) : that.getBanner() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBind != null ? 1 : 0);
        result = 31 * result + (onUnbind != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getBanner() != null ? getBanner().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the banner, under the label ItemListImageBanner_, followed by the base
        // model's text.
        return "ItemListImageBanner_{imageBanner=" + getBanner() + "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The layout used for the banner row when no other layout is set on the model.
        return R.layout.item_image_banner;
    }
}
