package app.auth.resetpassword;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordViewModelKeyProvider implements Provider {
    /**
     * The key is derived from the name above, so both change together.
     */
    public static final String getKey() {
        return Preconditions.checkNotNullFromProvides(ForgotPasswordViewModelName.getViewModelName());
    }

    @Override
    public Object get() {
        return getKey();
    }
}
