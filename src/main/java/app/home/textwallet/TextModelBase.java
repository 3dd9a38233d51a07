package app.home.textwallet;

import android.view.Gravity;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import j.x.f_2;

public abstract class TextModelBase extends f.a.a.w<TextModelBase.TextViewHolder> {
  public String content;

  /**
   * Stays Gravity.START unless the builder sets a gravity.
   */
  public int gravity = Gravity.START;

  /**
   * Text and gravity are both written on every bind, so a reused view keeps no earlier values;
   * null content clears the text.
   */
  @Override
  public void S0(TextViewHolder holder) {
    super.S0(holder);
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
    public static final f_2<Object>[] PROPERTIES;

    public TextViewHolder() {
    }

    /**
     * The getter reads this through PROPERTIES[0], so that entry must describe tvContent.
     */
    public final j.u.a tvContent = bindView(R.id.tv_content);

    public final TextView getTvContent() {
      return (TextView) this.tvContent.a(this, PROPERTIES[0]);
    }

    static {
      PROPERTIES = new f_2[]{
          j.t.d.v.d(
              new j.t.d.o_2(TextModelBase.TextViewHolder.class, "tvContent", "getTvContent()Landroid/widget/TextView;", 0)
          )
      };
    }
  }
}
