package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one card row. Every field is final and set only by the constructor, so the
 * references cannot change after construction.
 */
public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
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

  public CardItemBinding(LinearLayout root, ImageView icon,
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
