/*
 * Routes clicks on chart controls to a ChartFragment. Each listener holds a fixed index and the
 * shared fragment, and onClick dispatches on that index to either an option selection or a launch
 * of SourceCurrencyActivity.
 */
package currency.converter.exchange.ui.fragment;

import android.content.Intent;
import android.view.View;

import currency.converter.exchange.ui.activity.SourceCurrencyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChartClickListener implements View.OnClickListener {
    public final int index;
    public final ChartFragment fragment;

    public ChartClickListener(ChartFragment chartFragment, int index) {
        this.index = index;
        this.fragment = chartFragment;
    }

    @Override
    public final void onClick(View view) {
        ChartFragment chartFragment = this.fragment;
        // Indices 0-2 select an option, 3 and above open the currency picker
        switch (this.index) {
            case 0: {
                int stable = ChartFragment.stable;
                // Throws if the listener was built with a null fragment, before any call is made
                // on it.
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                // Option numbers are the index plus one, e.g. index 0 selects 1 and index 2
                // selects 3.
                chartFragment.select(1);
                return;
            }
            case 1: {
                int stable = ChartFragment.stable;
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                chartFragment.select(2);
                return;
            }
            case 2: {
                int stable = ChartFragment.stable;
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                chartFragment.select(3);
                return;
            }
            case 3: {
                int stable = ChartFragment.stable;
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                // No extra is set here, so the picker opens without the ChangeTarget flag.
                chartFragment.startActivity(new Intent(chartFragment.requireActivity(), SourceCurrencyActivity.class));
                return;
            }
            // Any index above 3, and any negative index, lands here.
            default: {
                int stable = ChartFragment.stable;
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                Intent intent = new Intent(chartFragment.requireActivity(), SourceCurrencyActivity.class);
                // Only this branch launches the picker with ChangeTarget set to true.
                intent.putExtra("ChangeTarget", true);
                chartFragment.startActivity(intent);
                return;
            }
        }
    }
}
