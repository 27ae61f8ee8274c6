package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row holding a single icon; getRoot() returns the enclosing LinearLayout.
 */
public final class IconRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public IconRowBinding(LinearLayout root, ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
