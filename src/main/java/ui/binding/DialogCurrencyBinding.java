/*
 * Holds the currency dialog's views: the close icon, two action panels, the flag image, and the
 * name and code texts, with getRoot returning the LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of dialog_currency. Every field is final and set only by the constructor, so the
 * references cannot change after construction.
 * By id: icon is btnClose, leftPanel btnDel, rightPanel btnEdit, badge imgFlag, title nameFlag and
 * subtitle textCode.
 */
public final class DialogCurrencyBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  /**
   * Unlike root, both panels use the com.rey.material LinearLayout type.
   */
  public final com.rey.material.widget.LinearLayout leftPanel;

  public final com.rey.material.widget.LinearLayout rightPanel;

  public final ImageView badge;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Stores the arguments in order with no checks. leftPanel and rightPanel share a type, as do
   * title and subtitle, so swapping either pair compiles and binds the wrong view. The icon and
   * badge ImageViews have the same risk.
   */
  public DialogCurrencyBinding(LinearLayout root, ImageView icon,
      com.rey.material.widget.LinearLayout leftPanel,
      com.rey.material.widget.LinearLayout rightPanel, ImageView badge,
      TextView title, TextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
