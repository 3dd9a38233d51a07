/*
 * Callback interface that is handed the all-phone-region fragment once it is attached.
 */
package app.home.region;

import com.sg.melvono.home.userdetail.region.AllPhoneRegionFragment;

public interface AllPhoneRegionListener {
    void onAllPhoneRegionAttached(AllPhoneRegionFragment allPhoneRegionFragment);
}
