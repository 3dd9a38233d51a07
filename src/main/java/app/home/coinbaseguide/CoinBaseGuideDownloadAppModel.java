/*
 * Epoxy model built on CoinbaseGuideDownloadBase, which holds a guide index and a no-argument
 * click action, and it inflates its own download-app layout. Callers set values with the chained
 * guideIndex and onClickAction setters and then add the model with addTo. Each setter first calls
 * onMutation, and the bind hooks check that the hashCode has not changed since the model was
 * added. equals and hashCode over the index, the action and which listeners are set decide whether
 * Epoxy rebinds the row.
 */
package app.home.coinbaseguide;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CoinBaseGuideDownloadAppModel extends CoinbaseGuideDownloadBase implements com.airbnb.epoxy.GeneratedModel<CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder>, CoinbaseGuideDownloadBuilder {
   /**
    * Optional callback run after each bind; equality sees only whether it is set, not which object
    * it is.
    */
   public OnModelBoundListener<CoinBaseGuideDownloadAppModel, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> boundListener;
   public OnModelUnboundListener<CoinBaseGuideDownloadAppModel, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> unboundListener;
   public OnModelVisibilityChangedListener<CoinBaseGuideDownloadAppModel, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> visibilityStateChangedListener;
   public OnModelVisibilityStateChangedListener<CoinBaseGuideDownloadAppModel, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> visibilityChangedListener;

   /**
    * Each created view gets a plain holder; the parent argument is ignored.
    */
   @Override
   public CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder createNewHolder(ViewParent parent) {
      return new CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder();
   }

   @Override
   public void handlePostBind(CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder holder, int position) {
      // The local copy keeps the null test and the call on one reference.
      OnModelBoundListener<CoinBaseGuideDownloadAppModel, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> boundListener = this.boundListener;
      if (boundListener != null) {
         boundListener.onModelBound(this, holder, position);
      }
      // Checked after the listener, so edits made inside the listener are caught too.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder holder, int position) {
      // Fails with this message if a setter ran after addTo but before this bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public CoinBaseGuideDownloadAppModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public CoinBaseGuideDownloadAppModel id(CharSequence id) {
      super.id(id);
      return this;
   }

   @Override
   public CoinBaseGuideDownloadAppModel guideIndex(Integer index) {
      // The Integer may be null: equals and hashCode handle that, and toString prints it as null.
      this.onMutation();
      super.setGuideIndex(index);
      return this;
   }

   @Override
   public CoinBaseGuideDownloadAppModel onClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction) {
      // The Function0 is compared with its own equals, so a fresh action object without its own
      // equals makes each build differ and rebinds the row.
      this.onMutation();
      super.setOnClickAction(onClickAction);
      return this;
   }

   @Override
   public void unbind(CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder holder) {
      // Base cleanup runs first, then the optional listener.
      super.unbind(holder);
      OnModelUnboundListener<CoinBaseGuideDownloadAppModel, CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> unboundListener = this.unboundListener;
      if (unboundListener != null) {
         unboundListener.onModelUnbound(this, holder);
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      // Registers with the controller, then records the controller and the hashCode for the
      // bind-time checks.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public int getDefaultLayout() {
      // This layout id also serves as the view type, so views of this model are recycled only
      // among models with the same layout.
      return R.layout.item_coinbase_guide_download_app;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof CoinBaseGuideDownloadAppModel)) return false;
      if (!super.equals(o)) return false;
      CoinBaseGuideDownloadAppModel that = (CoinBaseGuideDownloadAppModel) o;
      // Presence-only listener checks: swapping one listener for another keeps the models equal.
      if ((boundListener == null) != (that.boundListener == null)) return false;
      if ((unboundListener == null) != (that.unboundListener == null)) return false;
      if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
      if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
      // Null-safe comparison; two null indexes match.
      if (getGuideIndex() != null ? !getGuideIndex().equals(that.getGuideIndex()) : that.getGuideIndex() != null) return false;
      if (getOnClickAction() != null ? !getOnClickAction().equals(that.getOnClickAction()) : that.getOnClickAction() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Example: a super hash of 3 with no listeners gives 93 at this step, then 2883, 89373 and
      // 2770563 before the index and action fold in.
      result = 31 * result + (boundListener != null ? 1 : 0);
      result = 31 * result + (unboundListener != null ? 1 : 0);
      result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
      result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
      result = 31 * result + (getGuideIndex() != null ? getGuideIndex().hashCode() : 0);
      result = 31 * result + (getOnClickAction() != null ? getOnClickAction().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // Prints only the guide index, under the label index.
      return "CoinBaseGuideDownloadAppModel_{" +
          "index=" + getGuideIndex() +
          "}" + super.toString();
   }
}
