package merchantlist.moreproducts;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The string given to c_2.c comes from MoreProductsViewModelClass, so the name is changed there
 * only.
 */
public final class MoreProductsViewModelKey {
    // Class name of the view model, passed through the library's check
    public static String viewModelName() {
        return Preconditions.checkNotNullFromProvides(MoreProductsViewModelClass.viewModelClassName());
    }
}
