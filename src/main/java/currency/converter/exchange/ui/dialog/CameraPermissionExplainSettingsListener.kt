/*
 * Holds a click handler that runs the dialog's callback, if one is set, then dismisses the dialog,
 * allowing state loss.
 */
package currency.converter.exchange.ui.dialog

import android.view.View
import kotlin.jvm.internal.Lambda

internal class CameraPermissionExplainSettingsListener(
    private val dialog: CameraPermissionExplainDialog
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        dialog.callback?.invoke()
        dialog.dismissAllowingStateLoss()
    }
}
