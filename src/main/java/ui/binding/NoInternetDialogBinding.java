/*
 * Wraps the no-internet dialog's LinearLayout and its one ImageView, held in icon; both are fixed
 * at construction, and getRoot supplies the view the dialog displays.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding of dialog_no_internet, whose only bound view is the close icon (btnClose); getRoot()
 * returns the enclosing LinearLayout.
 */
public final class NoInternetDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public NoInternetDialogBinding(LinearLayout root, ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
