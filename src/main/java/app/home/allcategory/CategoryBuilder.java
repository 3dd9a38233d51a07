package app.home.allcategory;

import com.sg.melvono.model.Category;

import j.n_2;

/**
 * Every setter returns the builder so the calls can be chained.
 */
public interface CategoryBuilder {

   CategoryBuilder id(CharSequence id);

   CategoryBuilder category(Category category);

   CategoryBuilder clickListener(j.t.c.l_2<? super Category, n_2> clickListener);
}
