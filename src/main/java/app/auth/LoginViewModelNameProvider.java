package app.auth;

import g.b.c_2;

import i.a.a;

public final class LoginViewModelNameProvider implements a {
    public static String provide() {
        // The result is c_2.c applied to the name from LoginViewModelName.
        return c_2.c(LoginViewModelName.getName());
    }
}
