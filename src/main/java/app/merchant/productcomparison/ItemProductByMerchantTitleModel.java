/*
 * Epoxy row model whose bind sets three text views of a header row to bold Roboto, while the
 * nested holder finds those views by id. The productDetail field is carried for the generated
 * subclass, which compares and hashes it; bind itself never reads it.
 */
package app.merchant.productcomparison;

import android.graphics.Typeface;
import android.widget.TextView;

import com.sg.melvono.model.ProductDetail;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import androidx.core.content.res.ResourcesCompat;

public abstract class ItemProductByMerchantTitleModel
        extends com.airbnb.epoxy.EpoxyModelWithHolder<ItemProductByMerchantTitleModel.ProductTitleHolder> {

    /**
     * The generated subclass includes this in equals and hashCode, so a different value makes
     * Epoxy see a changed model.
     */
    public ProductDetail productDetail;

    public final ProductDetail getProductDetail() {
        return productDetail;
    }

    @Override
    public void bind(ProductTitleHolder holder) {
        // Throws NullPointerException for a null holder before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        // Typeface.create takes the loaded family and BOLD; if getFont returns null,
        // Typeface.create falls back to the default family in bold. Each view loads the font
        // through its own context.
        holder.getTvTitleStore().setTypeface(Typeface.create(ResourcesCompat.getFont(
                holder.getTvTitleStore().getContext(), R.font.roboto), Typeface.BOLD));
        holder.getTvTitlePrice().setTypeface(Typeface.create(ResourcesCompat.getFont(
                holder.getTvTitlePrice().getContext(), R.font.roboto), Typeface.BOLD));
        holder.getTvTitleCryptoBack().setTypeface(Typeface.create(ResourcesCompat.getFont(
                holder.getTvTitleCryptoBack().getContext(), R.font.roboto), Typeface.BOLD));
    }

    public static final class ProductTitleHolder extends ViewHolderBase {
        /**
         * Property references in a fixed order; each getter passes its own entry (0 store, 1
         * price, 2 crypto back, 3 view1), so reordering this array breaks the getters.
         */
        public static final kotlin.reflect.KProperty<?>[] delegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ProductTitleHolder.class,
                "tvTitleStore", "getTvTitleStore()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(
                new kotlin.jvm.internal.PropertyReference1Impl(ProductTitleHolder.class, "tvTitlePrice", "getTvTitlePrice()Landroid/widget/TextView;"
                        , 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ProductTitleHolder.class, "tvTitleCryptoBack",
                "getTvTitleCryptoBack()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(
                ProductTitleHolder.class, "view1", "getView1()Landroid/view/View;", 0))};
        /**
         * Each property resolves its view by resource id through bindView from ViewHolderBase;
         * view1 has no getter in this class.
         */
        public final kotlin.properties.ReadOnlyProperty tvTitleStore = bindView(R.id.tvTitleStore);
        public final kotlin.properties.ReadOnlyProperty tvTitlePrice = bindView(R.id.tvTitlePrice);
        public final kotlin.properties.ReadOnlyProperty tvTitleCryptoBack = bindView(R.id.tvTitleCryptoBack);
        public final kotlin.properties.ReadOnlyProperty view1 = bindView(R.id.view1);

        public final TextView getTvTitleCryptoBack() {
            return (TextView) tvTitleCryptoBack.getValue(this, delegates[2]);
        }

        public final TextView getTvTitlePrice() {
            return (TextView) tvTitlePrice.getValue(this, delegates[1]);
        }

        public final TextView getTvTitleStore() {
            return (TextView) tvTitleStore.getValue(this, delegates[0]);
        }
    }
}
