/*
 * Pager adapter that serves fragments by position from a replaceable list and reports the list
 * size as the page count.
 */
package app.home.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sg.melvono.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Public and returned live by getFragments; editing the list in place or assigning the field
     * directly skips notifyDataSetChanged.
     */
    public List<BaseFragment<?, ?>> fragments = new ArrayList<>();

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; a position at or past the list size
        // throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public final List<BaseFragment<?, ?>> getFragments() {
        return fragments;
    }

    public final void setFragments(List<BaseFragment<?, ?>> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        fragments = value;
        // Tells the pager the whole data set changed, so it reads the count and the pages again
        // from the new list.
        notifyDataSetChanged();
    }
}
