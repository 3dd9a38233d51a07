package app.home.referral;

import g.b.c_2;

import i.a.a;

public final class ReferralViewModelKey implements a {
  public static String getKey() {
    // Changing the name string in ReferralViewModelName changes this key too.
    return c_2.c(ReferralViewModelName.getName());
  }
}
