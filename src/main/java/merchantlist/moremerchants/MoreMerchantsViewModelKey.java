package merchantlist.moremerchants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The string given to c_2.c comes from MoreMerchantsViewModelClass, so the name is changed there
 * only.
 */
public final class MoreMerchantsViewModelKey {
    // Class name of the view model, passed through the library's check
    public static String viewModelName() {
        return Preconditions.checkNotNullFromProvides(MoreMerchantsViewModelClass.viewModelClassName());
    }
}
