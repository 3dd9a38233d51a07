/*
 * Returns the all-region view-model class name after Dagger's
 * Preconditions.checkNotNullFromProvides, which throws if the value is null.
 */
package app.home.region;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllRegionViewModelKey {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(AllRegionViewModelName.getClassName());
    }
}
