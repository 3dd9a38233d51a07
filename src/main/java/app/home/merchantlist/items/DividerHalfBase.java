/*
 * Abstract Epoxy model typed to an empty holder that adds nothing to ViewHolderBase.
 */
package app.home.merchantlist.items;

import app.base.ViewHolderBase;

public abstract class DividerHalfBase extends com.airbnb.epoxy.EpoxyModelWithHolder<DividerHalfBase.DividerHalfHolder> {

    public static final class DividerHalfHolder extends ViewHolderBase {

    }
}
