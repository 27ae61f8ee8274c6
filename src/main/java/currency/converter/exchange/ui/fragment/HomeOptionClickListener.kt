/*
 * Routes a tap on a home option by its index. Indices 0 through 6 each call showAdAndContinue on
 * the host HomeActivity with a placement name, a show flag that is true only when both ads and
 * interstitials are enabled in AppPreferences, the shared interOthersPool, and that option's
 * action object to continue with. Every other index, negatives included, takes the AI vision path.
 * That path first checks the camera permission and only then goes through the same ad call.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.ui.activity.AIVisionActivity
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.dialog.CameraPermissionExplainDialog
import prefs.AppPreferences

/**
 * Click handler for the home options; [index] selects the option, any index above 6 opens AI vision.
 */
class HomeOptionClickListener(@JvmField val fragment: MainFragment, @JvmField val index: Int) :
    View.OnClickListener {
    /**
     * The tapped view is ignored; only index decides the branch. requireActivity throws
     * IllegalStateException if the fragment is detached, and the cast fails unless the host is a
     * HomeActivity.
     */
    override fun onClick(view: View) {
        // Branches 0 through 6 differ only in placement name and action; for example, index 3
        // passes "Home_Car_Loan" with OpenCarLoanAction.
        when (index) {
            0 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Currency",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenConverterTabAction(fragment)
                )
            }
            1 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Personal_Loan",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenPersonalLoanAction(fragment)
                )
            }
            2 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Mortgage_Loan",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenMortgageLoanAction(fragment)
                )
            }
            3 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Car_Loan",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenCarLoanAction(fragment)
                )
            }
            4 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Business_Loan",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenBusinessLoanAction(fragment)
                )
            }
            5 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Fixed_Loan",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenFixedDepositAction(fragment)
                )
            }
            6 -> {
                (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                    "Home_Recurring_Loan",
                    AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                    AdUnits.interOthersPool,
                    OpenRecurringDepositAction(fragment)
                )
            }
            else -> {
                // The ad and AIVisionActivity are reached only when CAMERA is already granted. In
                // the other two branches this click ends after asking for the permission.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    (fragment.requireActivity() as HomeActivity).showAdAndContinue(
                        "Home_AIVision",
                        AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(),
                        AdUnits.interOthersPool
                    ) {
                        // This runs only as the continuation lambda handed to showAdAndContinue,
                        // so starting the activity follows the ad step.
                        fragment.startActivity(Intent(fragment.requireContext(), AIVisionActivity::class.java))
                    }
                } else if (fragment.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    // The rationale branch applies when the system reports that an explanation
                    // should be shown, typically after an earlier denial. The dialog's callback is
                    // what requests the permission again.
                    val explainDialog = CameraPermissionExplainDialog {
                        // Request the permission again after the explanation
                        fragment.permissionLauncher?.launch(android.Manifest.permission.CAMERA)
                    }
                    // permissionLauncher is nullable. If it is null, the safe call in the callback
                    // does nothing and no request is made.
                    explainDialog.show(fragment.requireActivity().supportFragmentManager, "CameraPermissionExplainer")
                } else {
                    // Directly ask for permission (no rationale needed)
                    fragment.permissionLauncher?.launch(android.Manifest.permission.CAMERA)
                }

            }

        }

    }

}
