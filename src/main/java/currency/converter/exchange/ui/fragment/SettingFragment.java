/*
 * Shows a settings list of five rows and wires each one to an action: language through a
 * ViewClickHandler, and rating, feedback, sharing and the privacy policy through
 * ViewUtils.setSafeClickListener lambdas. createBinding inflates fragment_setting and throws if
 * any of the five rows is missing. onViewCreated then reads binding to attach the listeners, so it
 * depends on binding being set by that point.
 */
package currency.converter.exchange.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.helpers.ViewClickHandler;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.FeedbackActivity;
import currency.converter.exchange.ui.dialog.RateDialog;

import kotlin.Unit;

import ui.binding.FragmentSettingBinding;

import viewutils.ViewUtils;

public final class SettingFragment
    extends ViewBindingFragment<FragmentSettingBinding> {

  public static final int DEFAULT_INDEX = 0;

  @Override
  public final FragmentSettingBinding createBinding() {
    LayoutInflater inflater = getLayoutInflater();
    View rootView = inflater.inflate(
        R.layout.fragment_setting,
        null,
        false
    );

    View root = rootView;

    // As in the lookups below, viewId tracks the current id, so the exception after the chain
    // names the first row not found; e.g. if only btnPolicy is absent, the message ends with
    // btnPolicy's resource name.
    int viewId = R.id.btnFeedback;
    LinearLayout btnFeedback = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
    if (btnFeedback != null) {

      viewId = R.id.btnLang;
      LinearLayout btnLang = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
      if (btnLang != null) {

        viewId = R.id.btnPolicy;
        LinearLayout btnPolicy = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
        if (btnPolicy != null) {

          viewId = R.id.btnRate;
          LinearLayout btnRate = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
          if (btnRate != null) {

            viewId = R.id.btnShare;
            LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
            if (btnShare != null) {
              // Here the root and all five rows are the platform LinearLayout.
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

    // binding is cast and dereferenced with no null check, so it must already hold the
    // FragmentSettingBinding here.
    LinearLayout btnLang = ((FragmentSettingBinding) binding).btnLang;

    ViewClickHandler clickHandler =
        new ViewClickHandler(this, 8);

    // Only the language button gets a plain click listener. The other four are wired through
    // setSafeClickListener.
    btnLang.setOnClickListener(clickHandler);

    LinearLayout btnRate = ((FragmentSettingBinding) binding).btnRate;
    ViewUtils.setSafeClickListener(
        btnRate,
        v -> {
          // Rate: the star dialog; RatingResultCallback takes the rating.
          new RateDialog(new RatingResultCallback(this))
              .show(requireActivity().getSupportFragmentManager(), "RateDialog");
          // Each lambda returns Unit.INSTANCE because setSafeClickListener takes a Kotlin function
          // that returns Unit.
          return Unit.INSTANCE;
        }
    );

    LinearLayout btnFeedback = ((FragmentSettingBinding) binding).btnFeedback;
    ViewUtils.setSafeClickListener(
        btnFeedback,
        v -> {
          // Feedback opens FeedbackActivity with no extras.
          startActivity(new Intent(requireContext(), FeedbackActivity.class));
          return Unit.INSTANCE;
        }
    );

    LinearLayout btnShare = ((FragmentSettingBinding) binding).btnShare;
    ViewUtils.setSafeClickListener(
        btnShare,
        v -> {
          // Share: a text with the app's store page, through the share chooser.
          String storePage = getString(R.string.store_page_url, requireContext().getPackageName());
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, storePage));
          startActivity(Intent.createChooser(shareIntent, getString(R.string.setting_share)));
          return Unit.INSTANCE;
        }
    );

    LinearLayout btnPolicy = ((FragmentSettingBinding) binding).btnPolicy;
    ViewUtils.setSafeClickListener(
        btnPolicy,
        v -> {
          // Privacy policy: the page whose address is the privacy_policy_url string.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
          return Unit.INSTANCE;
        }
    );
  }
}
