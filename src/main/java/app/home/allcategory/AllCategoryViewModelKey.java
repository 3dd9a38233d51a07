/*
 * Passes AllCategoryViewModelClass's name through Dagger's non-null check and returns it as a
 * string key for that view model.
 */
package app.home.allcategory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllCategoryViewModelKey {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(AllCategoryViewModelClass.className());
  }
}
