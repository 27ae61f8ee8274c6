/*
 * Builds the home screen's grid of eight option buttons and sends each click to a
 * HomeOptionClickListener with its own position index. It also runs two side flows: a camera
 * permission request whose result opens AIVisionActivity or an explanation dialog, and a rating
 * prompt tied to the launch count. createBinding inflates fragment_main and throws unless all
 * eight buttons are found, and onViewCreated then reads this.binding to attach the listeners.
 * onCreate registers the permission launcher before the fragment is created, and onResume checks
 * the launch counter in AppPreferences each time the fragment returns to the foreground.
 */
package currency.converter.exchange.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.LinearLayout;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.AIVisionActivity;
import currency.converter.exchange.ui.dialog.CameraPermissionExplainDialog;
import currency.converter.exchange.ui.dialog.RateDialog;

import kotlin.Pair;

import ui.binding.ButtonGridBinding;
import prefs.AppPreferences;

public final class MainFragment
    extends ViewBindingFragment<ButtonGridBinding>
{

  /**
   * Position passed for the currency button; the other seven buttons get 1 to 7 in onViewCreated.
   */
  public static final int DEFAULT_POSITION = 0;
  /**
   * Set in onCreate; its callback hands the granted flag to onCameraPermissionResult.
   */
  public ActivityResultLauncher<String> permissionLauncher;

  @Override
  public final ViewBinding createBinding()
  {
    LayoutInflater inflater = getLayoutInflater();
    // Inflated with no parent, so the root's layout params from the XML are not applied here; the
    // binding owns this tree.
    View rootView = inflater.inflate(R.layout.fragment_main, null, false);

    View root = rootView;

    // viewId always holds the id being looked up, so a failed lookup falls out of the nesting with
    // that id and the exception names the first missing button; e.g. if btnCar is absent, the
    // message ends with btnCar's resource name.
    int viewId = R.id.btnAIVision;
    LinearLayout btnAIVision = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
    if (btnAIVision != null) {
      viewId = R.id.btnBusiness;
      LinearLayout btnBusiness = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
      if (btnBusiness != null) {
        viewId = R.id.btnCar;
        LinearLayout btnCar = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
        if (btnCar != null) {
          viewId = R.id.btnCurrency;
          LinearLayout btnCurrency = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
          if (btnCurrency != null) {
            viewId = R.id.btnFixed;
            LinearLayout btnFixed = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
            if (btnFixed != null) {
              viewId = R.id.btnMortgage;
              LinearLayout btnMortgage = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
              if (btnMortgage != null) {
                viewId = R.id.btnPersonalLoan;
                LinearLayout btnPersonalLoan = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                if (btnPersonalLoan != null) {
                  viewId = R.id.btnRecurring;
                  LinearLayout btnRecurring = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                  if (btnRecurring != null) {
                    // The root is cast to the platform LinearLayout while the eight buttons are
                    // the material-widget LinearLayout type, so the layout must match both.
                    return new ButtonGridBinding((android.widget.LinearLayout) root, btnAIVision, btnBusiness, btnCar, btnCurrency, btnFixed, btnMortgage, btnPersonalLoan, btnRecurring);
                  }
                }
              }
            }
          }
        }
      }
    }

    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onCreate(Bundle state) {
    // Registration comes before super.onCreate because the Activity Result API requires launchers
    // to be registered before the fragment is started; registering later would throw.
    permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(),
        granted -> onCameraPermissionResult(this, granted)
    );
    super.onCreate(state);
  }

  // Camera permission result: open AI vision when granted, otherwise explain why the permission is needed
  // once the system no longer shows its own rationale.
  public static void onCameraPermissionResult(MainFragment fragment, boolean granted) {
    if (granted) {
      fragment.startActivity(new Intent(fragment.requireContext(), AIVisionActivity.class));
    } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
      new CameraPermissionExplainDialog(
          new OpenAppSettingsAction(fragment)
      )
          .show(fragment.requireActivity().getSupportFragmentManager(), "CameraPermissionExplainer");
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Only the exact value 2 triggers this; if the rate flag is false, the count stays at 2 and
    // this check repeats on every resume without showing anything.
    if (AppPreferences.getLaunchCount() == 2) {
      // The pair holds the preference key and the default used when the key is unset.
      Pair<String, Boolean> rateFlag = AppPreferences.rateFlag;
      boolean showRateDialog = AppPreferences.preferences.getBoolean(
          rateFlag.getFirst(),
          rateFlag.getSecond()
      );
      if (showRateDialog) {
        // Raising the count from 2 to 3 before showing means later resumes skip the prompt, even
        // if the dialog is dismissed without a rating.
        AppPreferences.setLaunchCount(
            AppPreferences.getLaunchCount() + 1
        );
        new RateDialog(
            new RatingResultCallback(this)
        ).show(requireActivity().getSupportFragmentManager(), "RateDialog");
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The binding is read and null-checked again before each button, and a null binding leaves
    // that button without a listener. Positions are currency 0, personal loan 1, mortgage 2, car
    // 3, business 4, fixed deposit 5, recurring deposit 6 and AI vision 7.
    ButtonGridBinding currentBinding = (ButtonGridBinding) this.binding;
    LinearLayout button;
    if (currentBinding != null) {
      button = currentBinding.currencyButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, DEFAULT_POSITION)
        );
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.personalLoanButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 1));
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.mortgageLoanButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 2));
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.carLoanButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 3));
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.businessLoanButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 4));
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.fixedDepositButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 5));
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.recurringDepositButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 6));
      }
    }

    currentBinding = (ButtonGridBinding) this.binding;
    if (currentBinding != null) {
      button = currentBinding.aiVisionButton;
      if (button != null) {
        button.setOnClickListener(
            new HomeOptionClickListener(this, 7));
      }
    }
  }
}
