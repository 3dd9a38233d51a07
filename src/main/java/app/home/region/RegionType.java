/*
 * Two region kinds: a shopping region and a phone-number region.
 */
package app.home.region;

public enum RegionType {
    SHOPPING_REGION,
    PHONENUMBER_REGION;

    RegionType() {
    }
}
