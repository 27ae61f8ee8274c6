package currency.converter.exchange.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import currency.converter.exchange.R;

import ui.binding.FragmentSettingBinding;

public final class SettingFragment
    extends ViewBindingFragment<FragmentSettingBinding> {

  public static final int DEFAULT_INDEX = 0;

  @Override
  public final a3.a_2 createBinding() {
    LayoutInflater inflater = getLayoutInflater();
    // Inflated with no parent and not attached. The root must be an android.widget.LinearLayout,
    // because the binding casts it to one.
    View rootView = inflater.inflate(
        R.layout.fragment_setting,
        null,
        false
    );

    View root = rootView;

    // viewId tracks the id being looked up, so the exception names the first missing view. All
    // five buttons are required.
    int viewId = R.id.btnFeedback;
    LinearLayout btnFeedback = (LinearLayout) ie.b_2.k(viewId, root);
    if (btnFeedback != null) {

      viewId = R.id.btnLang;
      LinearLayout btnLang = (LinearLayout) ie.b_2.k(viewId, root);
      if (btnLang != null) {

        viewId = R.id.btnPolicy;
        LinearLayout btnPolicy = (LinearLayout) ie.b_2.k(viewId, root);
        if (btnPolicy != null) {

          viewId = R.id.btnRate;
          LinearLayout btnRate = (LinearLayout) ie.b_2.k(viewId, root);
          if (btnRate != null) {

            viewId = R.id.btnShare;
            LinearLayout btnShare = (LinearLayout) ie.b_2.k(viewId, root);
            if (btnShare != null) {
              return new FragmentSettingBinding((LinearLayout) root, btnFeedback, btnLang, btnPolicy, btnRate, btnShare);
            }
          }
        }
      }
    }

    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The binding is dereferenced without a null check, so it must already be set when
    // onViewCreated runs.
    LinearLayout btnLang = ((FragmentSettingBinding) binding).btnLang;

    com.applovin.mediation.nativeAds.a_2 clickHandler =
        new com.applovin.mediation.nativeAds.a_2(this, 8);

    // Only the language button gets a plain click listener. The other four are wired through
    // y6.b_2.u.
    btnLang.setOnClickListener(clickHandler);

    LinearLayout btnRate = ((FragmentSettingBinding) binding).btnRate;
    y6.b_2.u(
        btnRate,
        new SettingFragment$onViewCreated$2(this)
    );

    LinearLayout btnFeedback = ((FragmentSettingBinding) binding).btnFeedback;
    y6.b_2.u(
        btnFeedback,
        new SettingFragment$onViewCreated$3(this)
    );

    LinearLayout btnShare = ((FragmentSettingBinding) binding).btnShare;
    y6.b_2.u(
        btnShare,
        new SettingFragment$onViewCreated$4(this)
    );

    LinearLayout btnPolicy = ((FragmentSettingBinding) binding).btnPolicy;
    y6.b_2.u(
        btnPolicy,
        new SettingFragment$onViewCreated$5(this)
    );
  }
}
