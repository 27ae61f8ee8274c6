/*
 * Holds the camera permission dialog's root, close icon and settings label, with getRoot returning
 * the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

/**
 * Binding of dialog_permission_camera: icon is the close button (btnClose) and label the open-settings
 * button (btnSet), a com.rey.material TextView, not android.widget's.
 */
public final class CameraPermissionExplainDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final TextView label;

  /**
   * Stores the three references as given. The constructor does no lookup and no null check.
   */
  public CameraPermissionExplainDialogBinding(LinearLayout root, ImageView icon, TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
