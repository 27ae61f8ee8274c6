/*
 * Supplies the first onboarding page as a fragment whose whole view is inflated from
 * fragment_onboard_1, with no state or logic of its own.
 */
package currency.converter.exchange.ui.activity.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import currency.converter.exchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardFirstFragment extends Fragment {
    public OnboardFirstFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching to the pager, while the container still supplies layout
        // params.
        return inflater.inflate(R.layout.fragment_onboard_1, container, false);
    }
}
