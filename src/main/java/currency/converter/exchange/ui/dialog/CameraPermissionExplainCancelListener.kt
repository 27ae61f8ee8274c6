/*
 * Holds a click handler that dismisses the given camera permission dialog, allowing state loss.
 */
package currency.converter.exchange.ui.dialog

import android.view.View
import kotlin.jvm.internal.Lambda

internal class CameraPermissionExplainCancelListener(
    private val dialog: CameraPermissionExplainDialog
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
