package app.merchant.detail.epoxy;

import g.b.c_2;

import i.a.a;

final public class MerchantDetailViewModelNameProvider implements a {
    public static String getClassName() {
        // Reads the name from MerchantDetailViewModelName, so the literal is kept in one place.
        final String className = MerchantDetailViewModelName.getClassName();
        return c_2.c(className);
    }
}
