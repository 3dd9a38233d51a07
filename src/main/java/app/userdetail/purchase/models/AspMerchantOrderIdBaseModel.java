package app.userdetail.purchase.models;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import f.a.a.w;

import j.t.d.o_2;
import j.t.d.v;
import j.x.f_2;

/**
 * Row that shows one order id. Subclasses supply the layout and the setters.
 */
public abstract class AspMerchantOrderIdBaseModel
    extends w<AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> {

  /**
   * Starts as an empty string rather than null, so a bind before any setter call shows blank text.
   */
  public String valueAspMerchantOrderId = "";

  /**
   * Calls super first, then writes the stored order id into the holder's text view.
   */
  @Override public void S0(AspMerchantOrderIdHolder holder) {
    super.S0(holder);

    holder.getTvAspMerchantOrderId().setText(valueAspMerchantOrderId);
  }

  public final String getValueAspMerchantOrderId() {
    return valueAspMerchantOrderId;
  }

  public final void setValueAspMerchantOrderId2(String value) {
    this.valueAspMerchantOrderId = value;
  }

  public static final class AspMerchantOrderIdHolder extends ViewHolderBase {
    public final j.u.a tvAspMerchantOrderIdDelegate= bindView(R.id.tv_content_asp_merchant_order_id);

    /**
     * Index 0 is read by getTvAspMerchantOrderId, so any entry added here must not shift it.
     */
    public static final f_2<Object>[] propertyDelegates =
        new f_2[] {
            v.d(
                new o_2(
                    AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder.class, "tvASPMerchantOrderId", "getTvASPMerchantOrderId()Landroid/widget/TextView;", 0))
        };

    public final TextView getTvAspMerchantOrderId() {
      return  (TextView) tvAspMerchantOrderIdDelegate.a(this, propertyDelegates[0]);
    }
  }
}
