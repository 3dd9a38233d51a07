/*
 * Base Epoxy model that shows one string in a TextView. bind writes content and gravity into the
 * holder's tv_content view each time the row is bound. content starts as null and gravity starts
 * as Gravity.START until the generated subclass's setters change them.
 */
package app.home.textwallet;

import android.view.Gravity;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import kotlin.reflect.KProperty;

public abstract class TextModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<TextModelBase.TextViewHolder> {
  public String content;

  public int gravity = Gravity.START;

  @Override
  public void bind(TextViewHolder holder) {
    super.bind(holder);
    // Text and gravity are both set on every bind, so a recycled view never keeps the previous
    // row's values.
    holder.getTvContent().setText(content);
    holder.getTvContent().setGravity(gravity);
  }

  public final int getGravity() {
    return this.gravity;
  }

  public final void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public final String getContent() {
    return this.content;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public static final class TextViewHolder extends ViewHolderBase {
    public static final KProperty<Object>[] PROPERTIES;

    public TextViewHolder() {
    }

    public final kotlin.properties.ReadOnlyProperty tvContent = bindView(R.id.tv_content);

    public final TextView getTvContent() {
      // PROPERTIES[0] must describe tvContent, because the delegate is read through that entry on
      // each call.
      return (TextView) this.tvContent.getValue(this, PROPERTIES[0]);
    }

    static {
      PROPERTIES = new KProperty[]{
          kotlin.jvm.internal.Reflection.property1(
              new kotlin.jvm.internal.PropertyReference1Impl(TextModelBase.TextViewHolder.class, "tvContent", "getTvContent()Landroid/widget/TextView;", 0)
          )
      };
    }
  }
}
