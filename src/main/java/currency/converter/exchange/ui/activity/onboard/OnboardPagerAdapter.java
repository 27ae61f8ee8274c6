package currency.converter.exchange.ui.activity.onboard;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class OnboardPagerAdapter extends c3.e_2 {
    public final ArrayList fragments = new ArrayList();

    public OnboardPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        d8.a_2.x(fragmentActivity, "fragmentActivity");
    }

    @Override
    public final int getItemCount() {
        // The page count follows the fragments list, so an empty list gives a pager with no pages.
        return this.fragments.size();
    }
}
