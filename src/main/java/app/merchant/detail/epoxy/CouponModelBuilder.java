package app.merchant.detail.epoxy;

import com.sg.melvono.model.CouponsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface of the generated coupon model.
 */
public interface CouponModelBuilder {

    /**
     * Registers callback upon clicking on the coupon.
     * @param onCouponClick A click listener.
     * @return This builder.
     */
    CouponModelBuilder onCouponClick(Function1<? super CouponsItem, Unit> onCouponClick);

    /**
     * View's margin divider.
     * @param marginDivider Margin.
     * @return This builder.
     */
    CouponModelBuilder marginDivider(int marginDivider);

    /**
     * Sets the model key.
     * @param label A model key.
     * @return This builder.
     */
    CouponModelBuilder setModelKey(CharSequence label);

    /**
     * Sets the coupon shown by the model.
     * @param couponsItem A coupon item.
     * @return This builder.
     */
    CouponModelBuilder couponsItem(CouponsItem couponsItem);

}
