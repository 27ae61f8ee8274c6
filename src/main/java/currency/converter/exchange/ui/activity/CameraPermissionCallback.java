/*
 * Handles the result of the camera permission request for HomeActivity. A grant opens
 * AIVisionActivity. A denial for which the system no longer offers a rationale shows a dialog
 * whose action opens the app settings.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import currency.converter.exchange.ui.dialog.CameraPermissionExplainDialog;
import currency.converter.exchange.ui.fragment.OpenAppSettingsAction;

public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final HomeActivity activity;

    public CameraPermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // Unboxing the Boolean throws on null, so the launcher must always deliver a value.
        boolean granted = result;
        HomeActivity activity = this.activity;
        // A denial for which a rationale can still be shown passes both branches and does nothing.
        if (granted) {
            activity.startActivity(new Intent(activity, AIVisionActivity.class));
        } else if (!activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            // Permission was denied permanently: explain how to enable it
            new CameraPermissionExplainDialog(new OpenAppSettingsAction(activity))
                    .show(activity.getSupportFragmentManager(), "CameraPermissionExplainer");
        }
    }
}
