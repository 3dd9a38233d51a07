package merchantlist.moremerchants;

import g.b.c_2;

import i.a.a;

/**
 * The string given to c_2.c comes from MoreMerchantsViewModelClass, so the name is changed there
 * only.
 */
public final class MoreMerchantsViewModelKey implements a {
    // Class name of the view model, passed through the library's check
    public static String viewModelName() {
        return c_2.c(MoreMerchantsViewModelClass.viewModelClassName());
    }
}
