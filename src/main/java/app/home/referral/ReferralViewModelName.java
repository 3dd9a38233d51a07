package app.home.referral;

/**
 * Full class name of the referral view model.
 */
public final class ReferralViewModelName {
  public static String getName() {
    // The key class derives its key from this exact string.
    return "com.sg.melvono.home.referral.ReferralViewModel";
  }
}
