/*
 * Declares one method that receives an AllCategoryFragment for binding.
 */
package app.home.allcategory;

import com.sg.melvono.home.merchantlist.allcategory.AllCategoryFragment;

public interface AllCategoryBinder {
  void bindFragment(AllCategoryFragment fragment);
}
