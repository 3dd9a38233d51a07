package app.home.merchantlist.items;

import app.base.ViewHolderBase;

/**
 * Declares no fields, so equality rests on superclass state and listeners.
 */
public abstract class LoadingModelBase extends f.a.a.w<LoadingModelBase.LoadingHolder> {

    public static final class LoadingHolder extends ViewHolderBase {
    }
}
