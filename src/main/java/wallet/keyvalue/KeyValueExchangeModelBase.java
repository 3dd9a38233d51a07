/*
 * Epoxy row model whose three string fields are copied into the holder's text views on each bind.
 * Every field has two accessor pairs, key/value/exchange and valueKey/valueValue/valueExchange,
 * and both pairs read and write the same field, so the last setter called through either name
 * wins. The holder exposes its views through Kotlin property delegates indexed by
 * delegatedProperties.
 */
package wallet.keyvalue;

import android.graphics.Typeface;
import android.widget.TextView;

import app.base.ViewHolderBase;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Reflection;

/**
 * Row showing a key, a bold value and an exchange text.
 */
public abstract class KeyValueExchangeModelBase extends EpoxyModelWithHolder<KeyValueExchangeModelBase.KeyValueExchangeHolder> {
  /**
   * Public and unchecked: a null field reaches setText, and the view shows empty text.
   */
  public String key;
  public String value;
  public String exchange;

  public final void setKey(String key) {
    this.key = key;
  }

  public final String getValue() {
    return this.value;
  }

  public final void setValue(String value) {
    this.value = value;
  }

  public final String getExchange() {
    return this.exchange;
  }

  public final void setExchange(String exchange) {
    this.exchange = exchange;
  }

  @Override
  public void bind(KeyValueExchangeHolder holder) {
    super.bind(holder);
    holder.getTvKey().setText(key);
    holder.getTvValue().setText(value);
    holder.getTvExchange().setText(exchange);
    // Bold is added to the current typeface on each bind, so the family set by the layout is kept.
    holder.getTvValue().setTypeface(holder.getTvValue().getTypeface(), Typeface.BOLD);
  }


  public static final class KeyValueExchangeHolder extends ViewHolderBase {
    /**
     * Index order must match the getters: 0 key, 1 value, 2 exchange.
     */
    public static final kotlin.reflect.KProperty<?>[] delegatedProperties = {Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(KeyValueExchangeHolder.class,
        "tvKey", "getTvKey()Landroid/widget/TextView;", 0)),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(KeyValueExchangeHolder.class, "tvValue", "getTvValue()Landroid/widget/TextView;", 0)),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(KeyValueExchangeHolder.class, "tvExchange", "getTvExchange()Landroid/widget/TextView;", 0))};
    /**
     * bindView from ViewHolderBase gives a delegate for one layout id. The getters below read it
     * with the matching reference in delegatedProperties.
     */
    public final kotlin.properties.ReadOnlyProperty tvKey = bindView(R.id.tvKey);
    public final kotlin.properties.ReadOnlyProperty tvValue = bindView(R.id.tvValue);
    public final kotlin.properties.ReadOnlyProperty tvExchange = bindView(R.id.tvExchange);

    public final TextView getTvKey() {
      // The cast assumes the id resolves to a TextView; any other view type fails here with a
      // ClassCastException.
      return (TextView) tvKey.getValue(this, delegatedProperties[0]);
    }

    public final TextView getTvValue() {
      return (TextView) tvValue.getValue(this, delegatedProperties[1]);
    }

    public final TextView getTvExchange() {
      return (TextView) tvExchange.getValue(this, delegatedProperties[2]);
    }

  }

  public final String getKey() {
    return this.key;
  }

  // The attribute names of the generated model (valueKey, valueValue, valueExchange).
  public final String getValueKey() {
    // Same field as getKey, so valueKey and key are one attribute under two names.
    return this.key;
  }

  /**
   * Overwrites whatever setKey stored, and the other way round.
   */
  public final void setValueKey(String valueKey) {
    this.key = valueKey;
  }

  public final String getValueValue() {
    return this.value;
  }

  public final void setValueValue(String valueValue) {
    // Like the other value* setters, it shares its field with the matching plain setter.
    this.value = valueValue;
  }

  public final String getValueExchange() {
    return this.exchange;
  }

  public final void setValueExchange(String valueExchange) {
    this.exchange = valueExchange;
  }
}
