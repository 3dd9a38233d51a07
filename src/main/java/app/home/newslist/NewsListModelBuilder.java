package app.home.newslist;

import com.sg.melvono.model.NewsList;

import j.t.c.l_2;

/** A builder interface to generate {@link NewsListModel} models */
public interface NewsListModelBuilder {
  /**
   * Each setter returns the builder, so calls can be chained.
   */
  NewsListModelBuilder id(CharSequence key);

  NewsListModelBuilder newsList(NewsList newsList);

  NewsListModelBuilder onItemClick(l_2<? super NewsList, j.n_2> onClick);
}
