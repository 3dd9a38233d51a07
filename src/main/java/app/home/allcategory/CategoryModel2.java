/*
 * Epoxy list model for one category row that adds chained setters on top of CategoryModel and
 * inflates item_category. Each setter calls onMutation before storing its value. The controller
 * adds the model through addTo. At bind time the current hashCode is compared with the one
 * recorded when the model was added, so a change made after adding fails with a message. equals
 * and hashCode cover the category, the click callback and which listeners are set, and Epoxy uses
 * them to diff models between builds.
 */
package app.home.allcategory;

import android.view.ViewParent;

import com.sg.melvono.model.Category;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

public class CategoryModel2 extends CategoryModel implements GeneratedModel<CategoryModel.CategoryHolder>, CategoryBuilder {
   /**
    * Optional hook run after each bind with the model, holder and adapter position; equality
    * counts only whether it is set.
    */
   public OnModelBoundListener<CategoryModel2, CategoryModel.CategoryHolder> boundListener;
   public OnModelUnboundListener<CategoryModel2, CategoryModel.CategoryHolder> unboundListener;
   public OnModelVisibilityChangedListener<CategoryModel2, CategoryModel.CategoryHolder> visibilityStateChangedListener;
   public OnModelVisibilityStateChangedListener<CategoryModel2, CategoryModel.CategoryHolder> visibilityChangedListener;

   /**
    * Epoxy calls this when it needs a fresh holder for a new view; the parent argument is not
    * used.
    */
   @Override
   public CategoryModel.CategoryHolder createNewHolder(ViewParent parent) {
      return new CategoryModel.CategoryHolder();
   }

   @Override
   public void handlePostBind(CategoryModel.CategoryHolder holder, int position) {
      // Read into a local once so the null test and the call use the same reference.
      OnModelBoundListener<CategoryModel2, CategoryModel.CategoryHolder> boundListener = this.boundListener;
      if (boundListener != null) {
         boundListener.onModelBound(this, holder, position);
      }
      // Runs after the listener, so a listener that edits this model is also caught by the hash
      // comparison.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, CategoryModel.CategoryHolder holder, int position) {
      // Catches edits made after addTo and before binding, such as calling a setter on a model the
      // controller already holds.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public CategoryModel2 id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public CategoryModel2 id(CharSequence id) {
      super.id(id);
      return this;
   }

   /**
    * onMutation runs before the value is stored, so the library can reject an edit to an
    * already-added model before any state changes.
    */
   @Override
   public CategoryModel2 category(Category category) {
      this.onMutation();
      super.setCategory(category);
      return this;
   }

   /**
    * The callback is compared with its own equals in equals and hashCode. A new callback object
    * whose equals is identity makes this model differ from the previous build, and Epoxy then
    * rebinds the row.
    */
   @Override
   public CategoryModel2 clickListener(kotlin.jvm.functions.Function1<? super Category, Unit> clickListener) {
      this.onMutation();
      super.setOnCategoryClick(clickListener);
      return this;
   }

   @Override
   public void unbind(CategoryModel.CategoryHolder holder) {
      // The base unbind runs first; the optional listener then sees the holder.
      super.unbind(holder);
      OnModelUnboundListener<CategoryModel2, CategoryModel.CategoryHolder> unboundListener = this.unboundListener;
      if (unboundListener != null) {
         unboundListener.onModelUnbound(this, holder);
      }
   }

   @Override
   public void addTo(EpoxyController controller) {
      // super.addTo registers the model with the controller. addWithDebugValidation then records
      // the controller and the current hashCode that the later bind checks compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public int getDefaultLayout() {
      // The layout resource Epoxy inflates for this model, which it also uses as the view type.
      return R.layout.item_category;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof CategoryModel2)) return false;
      if (!super.equals(o)) return false;
      CategoryModel2 that = (CategoryModel2) o;
      // Listeners count only by presence: two models with different bound listeners are still
      // equal if both have one.
      if ((boundListener == null) != (that.boundListener == null)) return false;
      if ((unboundListener == null) != (that.unboundListener == null)) return false;
      if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
      if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
      // Null-safe comparison: two null categories are equal, and one null is unequal.
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) return false;
      if (getOnCategoryClick() != null ? !getOnCategoryClick().equals(that.getOnCategoryClick()) : that.getOnCategoryClick() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Worked example: a super hash of 7 with only boundListener set gives 31*7+1 = 218 at this
      // step, before the later fields fold in.
      result = 31 * result + (boundListener != null ? 1 : 0);
      result = 31 * result + (unboundListener != null ? 1 : 0);
      result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
      result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getOnCategoryClick() != null ? getOnCategoryClick().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // Only the category is printed; the click callback and the listeners are left out.
      return "CategoryModel_{" +
          "category=" + getCategory() +
          "}" + super.toString();
   }
}
