package app.merchant.detail.epoxy;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.PromotionalTagsItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface of the generated merchant detail model.
 */
public interface MerchantDetailModelBuilder {
    /**
     * Registers callback upon clicking on the merchant.
     * @param onMerchantClick A click listener.
     * @return This builder.
     */
    MerchantDetailModelBuilder onMerchantClick(Function1<? super Merchant, Unit> onMerchantClick);

    /**
     * Sets the model key.
     * @param label A model key.
     * @return This builder.
     */
    MerchantDetailModelBuilder setModelKey(CharSequence label);

    /**
     * Sets the merchant shown by the model.
     */
    MerchantDetailModelBuilder merchant(Merchant merchant);

    /**
     * Sets the promotional tags. Under model equality, a null list equals only another null list.
     */
    MerchantDetailModelBuilder promotionalTags(
            List<PromotionalTagsItem> promotionalTags);
}
