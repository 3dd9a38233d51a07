/*
 * Chained setters for a coupon row model; each returns the builder so that calls can be strung
 * together.
 */
package app.coupon.list;

import com.sg.melvono.model.CouponsItem;

public interface CouponModelBuilder {

  CouponModelBuilder setDescription(CharSequence description);

  CouponModelBuilder setCouponsItem(CouponsItem couponsItem);

  CouponModelBuilder setMarginDivider(int marginDp);
}
