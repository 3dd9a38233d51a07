/*
 * Base for a blank spacer row whose height is kept in dp. bind converts it to pixels with dpToPx,
 * using the view's context, and writes the result into the view's existing layout params.
 */
package app.home.merchantlist.items;

import android.content.Context;
import android.view.ViewGroup;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;

public abstract class SpacingModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<SpacingModelBase.SpacingHolder> {

    // height in dp
    public int height;

    @Override
    public void bind(SpacingHolder holder) {
        super.bind(holder);

        ViewGroup.LayoutParams params = holder.getView().getLayoutParams();
        Context context = holder.getView().getContext();
        int heightPx = (int) AppExtensionsKt.dpToPx(context, this.height);
        params.height = heightPx;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * heightDp is the only setter for height, and SpaceModel.setHeight forwards to it.
     */
    public final void heightDp(int height) {
        this.height = height;
    }

    public final class SpacingHolder extends ViewHolderBase {
    }
}
