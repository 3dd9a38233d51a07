/*
 * Epoxy model for one guide text row that adds chained index and content setters to
 * CoinBaseGuideModel, which does the binding, and inflates its guide text layout. Each setter goes
 * through onMutation. addTo records the model for the later checks, and the pre-bind and post-bind
 * hooks compare the hashCode with the recorded one, so an edit after adding throws with a message.
 * equals and hashCode over the index, the content and which listeners are set drive Epoxy's
 * diffing, so identical rows are not rebound.
 */
package app.home.coinbaseguide;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CoinBaseGuideTextModel extends CoinBaseGuideModel implements com.airbnb.epoxy.GeneratedModel<CoinBaseGuideModel.CoinBaseGuideHolder>, CoinBaseGuideTextModelBuilder {
   /**
    * Called with the model, the holder and the position after each bind, when it is set.
    */
   public OnModelBoundListener<CoinBaseGuideTextModel, CoinBaseGuideModel.CoinBaseGuideHolder> boundListener;
   public OnModelUnboundListener<CoinBaseGuideTextModel, CoinBaseGuideModel.CoinBaseGuideHolder> unboundListener;
   public OnModelVisibilityChangedListener<CoinBaseGuideTextModel, CoinBaseGuideModel.CoinBaseGuideHolder> visibilityStateChangedListener;
   public OnModelVisibilityStateChangedListener<CoinBaseGuideTextModel, CoinBaseGuideModel.CoinBaseGuideHolder> visibilityChangedListener;

   /**
    * Holder creation ignores the parent; the views are reached later through the holder's getters.
    */
   @Override
   public CoinBaseGuideModel.CoinBaseGuideHolder createNewHolder(ViewParent parent) {
      return new CoinBaseGuideModel.CoinBaseGuideHolder();
   }

   @Override
   public void handlePostBind(CoinBaseGuideModel.CoinBaseGuideHolder holder, int position) {
      // Held in a local so the check and the call use one value.
      OnModelBoundListener<CoinBaseGuideTextModel, CoinBaseGuideModel.CoinBaseGuideHolder> boundListener = this.boundListener;
      if (boundListener != null) {
         boundListener.onModelBound(this, holder, position);
      }
      // Runs after the listener, so a listener that edits the model trips this check.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, CoinBaseGuideModel.CoinBaseGuideHolder holder, int position) {
      // Catches setters called between addTo and the bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public CoinBaseGuideTextModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public CoinBaseGuideTextModel id(CharSequence id) {
      super.id(id);
      return this;
   }

   @Override
   public CoinBaseGuideTextModel index(Integer index) {
      // Reports an edit to an already-added model before the index changes.
      this.onMutation();
      super.setIndex(index);
      return this;
   }

   @Override
   public CoinBaseGuideTextModel content(String content) {
      // Same guard for the content; a null content is allowed and compares equal to another null.
      this.onMutation();
      super.setContent(content);
      return this;
   }

   @Override
   public void unbind(CoinBaseGuideModel.CoinBaseGuideHolder holder) {
      // The base unbind runs first, then the optional listener.
      super.unbind(holder);
      OnModelUnboundListener<CoinBaseGuideTextModel, CoinBaseGuideModel.CoinBaseGuideHolder> unboundListener = this.unboundListener;
      if (unboundListener != null) {
         unboundListener.onModelUnbound(this, holder);
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      // After registration, addWithDebugValidation stores the controller and the hashCode that the
      // bind hooks compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public int getDefaultLayout() {
      // Also serves as the view type for recycling.
      return R.layout.item_coinbase_guide_text;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof CoinBaseGuideTextModel)) return false;
      if (!super.equals(o)) return false;
      CoinBaseGuideTextModel that = (CoinBaseGuideTextModel) o;
      // For equality, only whether each listener is present matters.
      if ((boundListener == null) != (that.boundListener == null)) return false;
      if ((unboundListener == null) != (that.unboundListener == null)) return false;
      if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
      if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
      if (getIndex() != null ? !getIndex().equals(that.getIndex()) : that.getIndex() != null) return false;
      if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (boundListener != null ? 1 : 0);
      result = 31 * result + (unboundListener != null ? 1 : 0);
      result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
      result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
      // Example: the Integer 3 hashes to 3, so with a running result r this step yields 31*r + 3.
      result = 31 * result + (getIndex() != null ? getIndex().hashCode() : 0);
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // Prints the index and the content but no listeners.
      return "CoinBaseGuideTextModel_{" +
          "index=" + getIndex() +
          ", content=" + getContent() +
          "}" + super.toString();
   }
}
