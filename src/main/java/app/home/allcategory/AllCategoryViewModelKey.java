package app.home.allcategory;

import g.b.c_2;

import i.a.a;

public final class AllCategoryViewModelKey implements a {

  public static String viewModelKey() {
    // The key follows the class-name string above.
    return c_2.c(AllCategoryViewModelClass.className());
  }
}
