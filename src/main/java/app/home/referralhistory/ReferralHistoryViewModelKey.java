package app.home.referralhistory;

import g.b.c_2;

import i.a.a;

public final class ReferralHistoryViewModelKey implements a {

    public static String getKey() {
        // The key is derived only from ReferralHistoryViewModelName's class-name string.
        return c_2.c(ReferralHistoryViewModelName.getClassName());
    }
}
