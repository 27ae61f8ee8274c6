/*
 * Feeds the onboarding ViewPager2 from a public list of fragments. The list size is the page
 * count, and each position returns the fragment stored at that index.
 */
package currency.converter.exchange.ui.activity.onboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until the owner adds fragments. A non-Fragment
     * entry breaks the cast in createFragment.
     */
    public final ArrayList fragments = new ArrayList();

    public OnboardPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
