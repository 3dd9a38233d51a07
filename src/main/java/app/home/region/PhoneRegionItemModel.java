/*
 * Epoxy row model that shows a phone region's name and optional code and passes clicks to a stored
 * callback. bind fills the holder's two text views and hides the code view when there is no code.
 * It then installs a new ClickListener with interval 800 that looks up the callback when clicked.
 * The nested ViewHolder reaches its two text views by id through bindView delegates.
 */
package app.home.region;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class PhoneRegionItemModel extends EpoxyModelWithHolder<PhoneRegionItemModel.ViewHolder> {

    public String nameRegion;

    public String codeRegion;

    /**
     * May be null, in which case ClickListener ignores the click.
     */
    public Function0<Unit> clickListener;

    public final Function0<Unit> getClickListener() {
        return this.clickListener;
    }

    public final void setCodeRegion(String str) {
        this.codeRegion = str;
    }

    public final void setNameRegion(String str) {
        this.nameRegion = str;
    }

    public final void setClickListener(Function0<Unit> function0) {
        this.clickListener = function0;
    }

    @Override
    public void bind(PhoneRegionItemModel.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        holder.getTvNamePhoneRegion2().setText(this.nameRegion);
        holder.getTvCodePhoneRegion2().setText(this.codeRegion);
        CharSequence code = this.codeRegion;
        // The code is only shown when there is one.
        holder.getTvCodePhoneRegion2().setVisibility(code != null && code.length() != 0 ? 0 : 8);
        // A new listener is created on each bind and holds this model. Because it reads
        // clickListener only when clicked, it uses whatever callback the model has at that moment.
        holder.getView().setOnClickListener(new ClickListener(800L, this));
    }

    public final String getCodeRegion() {
        return this.codeRegion;
    }

    public final String getNameRegion() {
        return this.nameRegion;
    }

    public static final class ViewHolder extends ViewHolderBase {

        /**
         * Index 0 describes tvNamePhoneRegion and index 1 describes tvCodePhoneRegion. Each getter
         * passes the matching entry to its delegate.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ViewHolder.class, "tvNamePhoneRegion", "getTvNamePhoneRegion()Landroid/widget/TextView;", 0)), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ViewHolder.class, "tvCodePhoneRegion", "getTvCodePhoneRegion()Landroid/widget/TextView;", 0))};

        public final ReadOnlyProperty tvNamePhoneRegion$delegate = bindView(R.id.tvNamePhoneRegion);

        public final ReadOnlyProperty tvCodePhoneRegion$delegate = bindView(R.id.tvCodePhoneRegion);

        public final TextView getTvCodePhoneRegion2() {
            return (TextView) this.tvCodePhoneRegion$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final TextView getTvNamePhoneRegion2() {
            return (TextView) this.tvNamePhoneRegion$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
