/*
 * Supplies the fully qualified all-region view-model class name as a constant string.
 */
package app.home.region;

public final class AllRegionViewModelName {
    public static String getClassName() {
        return "com.sg.melvono.home.userdetail.region.AllRegionViewModel";
    }
}
