/*
 * Epoxy row model that shows one order id string in a single TextView. bind copies
 * valueAspMerchantOrderId into the holder's text view each time the row is bound. The subclass
 * AspMerchantOrderIdModel adds the chainable setter, equality and the layout.
 * AspMerchantOrderIdHolder resolves its TextView through a property delegate.
 */
package app.userdetail.purchase.models;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class AspMerchantOrderIdBaseModel
    extends EpoxyModelWithHolder<AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> {

  /**
   * Starts non-null, so bind, equals and hashCode have a string before any setter runs; a setter
   * may still store null.
   */
  public String valueAspMerchantOrderId = "";

  @Override public void bind(AspMerchantOrderIdHolder holder) {
    super.bind(holder);

    holder.getTvAspMerchantOrderId().setText(valueAspMerchantOrderId);
  }

  public final String getValueAspMerchantOrderId() {
    return valueAspMerchantOrderId;
  }

  /**
   * Plain store with no Epoxy mutation check; AspMerchantOrderIdModel's setter runs onMutation
   * before calling this.
   */
  public final void setValueAspMerchantOrderId2(String value) {
    this.valueAspMerchantOrderId = value;
  }

  public static final class AspMerchantOrderIdHolder extends ViewHolderBase {
    /**
     * The getter casts this delegate's value to TextView, passing the KProperty at index 0 of the
     * static array below.
     */
    public final kotlin.properties.ReadOnlyProperty tvAspMerchantOrderIdDelegate= bindView(R.id.tv_content_asp_merchant_order_id);

    public static final KProperty<Object>[] propertyDelegates =
        new KProperty[] {
            Reflection.property1(
                new PropertyReference1Impl(
                    AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder.class, "tvASPMerchantOrderId", "getTvASPMerchantOrderId()Landroid/widget/TextView;", 0))
        };

    public final TextView getTvAspMerchantOrderId() {
      return  (TextView) tvAspMerchantOrderIdDelegate.getValue(this, propertyDelegates[0]);
    }
  }
}
