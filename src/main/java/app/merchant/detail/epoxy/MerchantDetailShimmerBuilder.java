package app.merchant.detail.epoxy;

/**
 * Builder interface of the generated merchant detail shimmer model.
 */
public interface MerchantDetailShimmerBuilder {

    /**
     * Sets the model key.
     * @param label A model key.
     * @return This builder.
     */
    MerchantDetailShimmerBuilder setModelKey(CharSequence label);

}
