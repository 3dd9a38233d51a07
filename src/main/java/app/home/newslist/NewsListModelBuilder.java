package app.home.newslist;

import com.sg.melvono.model.NewsList;

import kotlin.jvm.functions.Function1;

/** A builder interface to generate {@link NewsListModel} models */
public interface NewsListModelBuilder {
  /**
   * Each setter returns the builder, so calls can be chained.
   */
  NewsListModelBuilder id(CharSequence key);

  NewsListModelBuilder newsList(NewsList newsList);

  NewsListModelBuilder onItemClick(Function1<? super NewsList, kotlin.Unit> onClick);
}
