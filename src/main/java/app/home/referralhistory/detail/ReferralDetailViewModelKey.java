package app.home.referralhistory.detail;

import g.b.c_2;

import i.a.a;

public final class ReferralDetailViewModelKey implements a {

    public static String getKey() {
        // The key is derived only from ReferralDetailViewModelName's class-name string.
        return c_2.c(ReferralDetailViewModelName.getClassName());
    }
}
