package app.auth.nonsignin;

import g.b.c_2;

import i.a.a;

public final class NonSignInViewModelKeyProvider implements a {
    /**
     * The key is derived from the name above, so both change together.
     */
    public static final String getKey() {
        return c_2.c(NonSignInViewModelName.getViewModelName());
    }
}
