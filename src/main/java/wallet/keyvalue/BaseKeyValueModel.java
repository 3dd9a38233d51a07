package wallet.keyvalue;

import android.graphics.Typeface;
import android.widget.TextView;

import app.base.ViewHolderBase;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.w;

import j.t.d.v;

/**
 * Row showing a key, a bold value and an exchange text.
 */
public abstract class BaseKeyValueModel extends w<BaseKeyValueModel.KeyValueHolder> {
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
  public void S0(KeyValueHolder holder) {
    super.S0(holder);
    holder.getTvKey().setText(key);
    holder.getTvValue().setText(value);
    holder.getTvExchange().setText(exchange);
    // Bold is added to the current typeface on each bind, so the family set by the layout is kept.
    holder.getTvValue().setTypeface(holder.getTvValue().getTypeface(), Typeface.BOLD);
  }


  public static final class KeyValueHolder extends ViewHolderBase {
    /**
     * Index order must match the getters: 0 key, 1 value, 2 exchange.
     */
    public static final j.x.f_2<?>[] delegatedProperties = {v.d(new j.t.d.o_2(KeyValueHolder.class,
        "tvKey", "getTvKey()Landroid/widget/TextView;", 0)),
        v.d(new j.t.d.o_2(KeyValueHolder.class, "tvValue", "getTvValue()Landroid/widget/TextView;", 0)),
        v.d(new j.t.d.o_2(KeyValueHolder.class, "tvExchange", "getTvExchange()Landroid/widget/TextView;", 0))};
    public final j.u.a tvKey = bindView(R.id.tvKey);
    public final j.u.a tvValue = bindView(R.id.tvValue);
    public final j.u.a tvExchange = bindView(R.id.tvExchange);

    public final TextView getTvKey() {
      return (TextView) tvKey.a(this, delegatedProperties[0]);
    }

    public final TextView getTvValue() {
      return (TextView) tvValue.a(this, delegatedProperties[1]);
    }

    public final TextView getTvExchange() {
      return (TextView) tvExchange.a(this, delegatedProperties[2]);
    }

  }

  public final String getKey() {
    return this.key;
  }
}
