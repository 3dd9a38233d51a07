package app.home.merchantlist.items;

import android.view.ViewParent;

import com.sg.melvono.model.PromotionalBanner;
import com.socialgood_foundation.sg_app_android.R;

import f.a.a.q;

import j.n_2;
import j.t.c.l_2;

/**
 * Banner row model. Equality follows the banner and the click listener.
 */
public class ImageBannerModel extends ImageBannerModelBase
        implements f.a.a.y<ImageBannerModelBase.ImageBannerHolder> {

    public f.a.a.j0<ImageBannerModel, ImageBannerHolder> onBind;

    public f.a.a.l0<ImageBannerModel, ImageBannerHolder> onUnbind;

    public f.a.a.n0<ImageBannerModel, ImageBannerHolder> onVisibilityStateChanged;

    public f.a.a.m0<ImageBannerModel, ImageBannerHolder> onVisibilityChanged;

    @Override
    public ImageBannerHolder s1(ViewParent parent) {
        return new ImageBannerHolder();
    }

    @Override
    public void I(ImageBannerHolder object, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // listener.
        f.a.a.j0<ImageBannerModel, ImageBannerHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.a(this, object, position);
        }
        // This must stay after the onBind call, because its message refers to changes made during
        // the bind call.
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x previouslyBoundModel, ImageBannerHolder object, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImageBannerModel d1(long id) {
        super.d1(id);
        return this;
    }

    /**
     * This is not an override, because this class has no builder interface. It returns this for
     * chaining.
     */
    public ImageBannerModel id(CharSequence key) {
        super.e1(key);
        return this;
    }

    public ImageBannerModel banner(PromotionalBanner banner) {
        // banner and clickListener call i1 before writing. d1 and id do not.
        i1();
        super.setBanner(banner);
        return this;
    }

    public ImageBannerModel clickListener(l_2<? super PromotionalBanner, n_2> clickListener) {
        i1();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void n1(ImageBannerHolder holder) {
        super.n1(holder);
        f.a.a.l0<ImageBannerModel, ImageBannerHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.a(this, holder);
        }
    }

    @Override
    public void Q0(q controller) {
        super.Q0(controller);
        R0(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Beyond the superclass, the click listener and the banner decide equality, and listeners
        // count only by presence.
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
        // Unless its type overrides equals, a click listener is compared by identity, so a fresh
        // lambda makes otherwise equal models differ.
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
        // The listener terms are 1 or 0, matching the presence-only checks in equals.
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getBanner() != null ? getBanner().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "ItemListImageBanner_", not the class name, so search logs for that
        // prefix.
        return "ItemListImageBanner_{imageBanner=" + getBanner() + "}" + super.toString();
    }

    @Override
    public int W0() {
        return R.layout.item_image_banner;
    }
}
