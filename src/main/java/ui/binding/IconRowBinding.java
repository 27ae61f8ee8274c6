package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row holding a single icon; b() returns the enclosing LinearLayout.
 */
public final class IconRowBinding implements a3.a_2 {
  public final LinearLayout root;

  public final ImageView icon;

  public IconRowBinding(LinearLayout root, ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  public final View b() {
    return root;
  }

}
