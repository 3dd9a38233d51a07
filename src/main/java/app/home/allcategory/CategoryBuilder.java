/*
 * Chained setters for a category row: an id, the Category it shows, and a click callback that
 * receives that Category.
 */
package app.home.allcategory;

import com.sg.melvono.model.Category;

import kotlin.Unit;

public interface CategoryBuilder {

   CategoryBuilder id(CharSequence id);

   CategoryBuilder category(Category category);

   CategoryBuilder clickListener(kotlin.jvm.functions.Function1<? super Category, Unit> clickListener);
}
