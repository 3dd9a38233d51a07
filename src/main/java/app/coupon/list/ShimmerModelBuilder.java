/*
 * Builder contract for the shimmer model: only setId, which returns the builder so calls can be
 * chained.
 */
package app.coupon.list;

public interface ShimmerModelBuilder {
  ShimmerModelBuilder setId(CharSequence id);
}
