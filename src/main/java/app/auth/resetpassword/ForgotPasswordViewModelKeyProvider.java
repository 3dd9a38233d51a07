package app.auth.resetpassword;

import g.b.c_2;

import i.a.a;

public final class ForgotPasswordViewModelKeyProvider implements a {
    /**
     * The key is derived from the name above, so both change together.
     */
    public static final String getKey() {
        return c_2.c(ForgotPasswordViewModelName.getViewModelName());
    }
}
