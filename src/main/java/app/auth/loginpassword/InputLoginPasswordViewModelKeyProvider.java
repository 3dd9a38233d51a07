package app.auth.loginpassword;

import g.b.c_2;

import i.a.a;

public final class InputLoginPasswordViewModelKeyProvider implements a {
    /**
     * The key is derived from the name above, so both change together.
     */
    public static final String getKey() {
        return c_2.c(InputLoginPasswordViewModelName.getViewModelName());
    }
}
