/*
 * Declares the two chainable setters that LoadingModel implements, setId for the id and setOnBind
 * for the bind listener.
 */
package app.home.merchantlist.items;

/**
 * Builder methods of {@link LoadingModel}.
 */
public interface LoadingModelBuilder {
    LoadingModelBuilder setId(CharSequence key);

    LoadingModelBuilder setOnBind(com.airbnb.epoxy.OnModelBoundListener<LoadingModel, LoadingModelBase.LoadingHolder> listener);
}
