/*
 * Base for the loading row: it has no bind logic, and LoadingHolder adds nothing to
 * ViewHolderBase.
 */
package app.home.merchantlist.items;

import app.base.ViewHolderBase;

public abstract class LoadingModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<LoadingModelBase.LoadingHolder> {

    public static final class LoadingHolder extends ViewHolderBase {
    }
}
