/*
 * Shows a single text message in a list row. bind copies the message string into the holder's
 * TextView, which a view-id delegate finds through the tvMessageEmpty id.
 */
package app.home.keywordsearch;

import android.widget.TextView;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class EmptyListBaseModel extends EpoxyModelWithHolder<EmptyListBaseModel.EmptyListHolder> {

    /**
     * The message is read at bind time, so a change made after binding shows only on the next
     * bind.
     */
    public String message;

    @Override
    public void bind(EmptyListHolder holder) {
        super.bind(holder);
        // Every bind overwrites the text, so a recycled view never keeps the message of its
        // previous model.
        holder.getTvMessage().setText(this.message);
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String str) {
        this.message = str;
    }


    public static final class EmptyListHolder extends ViewHolderBase {
        // Property reference passed to the view delegate.
        public static final KProperty<?>[] properties = {Reflection.property1(new PropertyReference1Impl(EmptyListHolder.class, "tvMessage", "getTvMessage()Landroid/widget/TextView;", 0))};
        public final ReadOnlyProperty tvMessage$delegate = bindView(R.id.tvMessageEmpty);

        public final TextView getTvMessage() {
            // properties has a single entry, so index 0, the tvMessage reference, is the only
            // valid one.
            return (TextView) this.tvMessage$delegate.getValue(this, properties[0]);
        }
    }
}
