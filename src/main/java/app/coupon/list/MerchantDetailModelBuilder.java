/*
 * Chained setters for the merchant detail row: a description, the merchant and its promotional
 * tags.
 */
package app.coupon.list;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.PromotionalTagsItem;

import java.util.List;

public interface MerchantDetailModelBuilder {

  MerchantDetailModelBuilder setDescription(CharSequence description);

  MerchantDetailModelBuilder setMerchant(Merchant merchant);

  MerchantDetailModelBuilder setPromotionalTagsItems(List<PromotionalTagsItem> models);
}
