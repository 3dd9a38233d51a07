/*
 * Epoxy model for one news row that stores a NewsList and a click callback inherited from
 * NewsListItem and renders them with the item_news_list layout. Callers fill it through the fluent
 * NewsListModelBuilder setters, and each setter calls onMutation before writing so Epoxy can
 * reject changes to a model already added to a controller. addTo records the model's hashCode, and
 * handlePreBind and handlePostBind compare against it around bind. Epoxy's diffing and that state
 * check both rely on equals and hashCode, so the two must cover the same fields.
 */
package app.home.newslist;

import android.view.ViewParent;

import com.sg.melvono.model.NewsList;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;

/** Generated model class for {@link NewsListItem}. */
public class NewsListModel extends NewsListItem
    implements GeneratedModel<NewsListItem.NewsItemHolder>, NewsListModelBuilder {
  /**
   * Called after each bind when set; equals and hashCode count only whether it is null, not which
   * listener it is.
   */
  public OnModelBoundListener<NewsListModel, NewsListItem.NewsItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass unbind has run.
   */
  public OnModelUnboundListener<NewsListModel, NewsListItem.NewsItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * As with the other listeners, equals and hashCode look only at whether this one is null.
   */
  public OnModelVisibilityStateChangedListener<NewsListModel, NewsListItem.NewsItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<NewsListModel, NewsListItem.NewsItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public NewsListItem.NewsItemHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder is created empty and receives its views from Epoxy once
    // the item view exists.
    return new NewsListItem.NewsItemHolder();
  }

  @Override
  public void handlePostBind(NewsListItem.NewsItemHolder holder, int position) {
    // The listener runs before the state check, so a change made during bind or by the listener
    // itself is caught on the next line.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // When Epoxy debug validation is on, this compares hashCode with the value recorded at add
    // time and throws with this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NewsListItem.NewsItemHolder object, final int i) {
    // Runs the same check before bind, catching changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public NewsListModel id(long id) {
    // Returns this typed as NewsListModel so builder chains keep the subtype.
    super.id(id);
    return this;
  }

  @Override
  public NewsListModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsListModel newsList(NewsList newsList) {
    // onMutation comes first so Epoxy can reject the call on an added model before any field
    // changes.
    onMutation();
    // Writes through NewsListItem's setter, the same property that getNews, equals and hashCode
    // read.
    setNews(newsList);
    return this;
  }

  @Override
  public NewsListModel onItemClick(Function1<? super NewsList, kotlin.Unit> onClick) {
    onMutation();
    // The builder name onItemClick maps to the inherited onClick property; because equals compares
    // it with equals, a new callback object whose equals is identity counts as a change on every
    // rebuild.
    super.setOnClick(onClick);
    return this;
  }

  @Override
  public void unbind(NewsListItem.NewsItemHolder holder) {
    // Superclass cleanup runs before the listener is told the model was unbound.
    super.unbind(holder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // super.addTo registers the model with the controller; addWithDebugValidation then records the
    // hashCode used by the later pre- and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsListModel)) {
      return false;
    }
    // super.equals compares the base EpoxyModel state first, so models that differ there never
    // reach the field checks.
    if (!super.equals(o)) {
      return false;
    }
    NewsListModel that = (NewsListModel) o;
    // Each listener is compared only by null-ness, which matches the 1 or 0 terms in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null lists are equal, otherwise NewsList.equals decides.
    if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
      return false;
    }
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running total by 31 and adds one term, with int overflow wrapping;
    // for example, a superclass hash of 0 with only the bound listener set and null news and
    // onClick gives 1, 31, 961, 29791, 923521, 28629151.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getNews() != null ? getNews().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the news field is printed, followed by the superclass string; onClick and the listeners
    // are left out.
    return "NewsListModel_{"
        + "newslist=" + getNews()
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless a different layout has been set on the model.
    return R.layout.item_news_list;
  }
}
