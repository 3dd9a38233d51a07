/*
 * Abstract Epoxy model typed to an empty holder that adds nothing beyond ViewHolderBase.
 */
package app.home.merchantlist.items;

import app.base.ViewHolderBase;

public abstract class DividerFullBase extends com.airbnb.epoxy.EpoxyModelWithHolder<DividerFullBase.DividerFullHolder> {

    public static final class DividerFullHolder extends ViewHolderBase {

    }
}
