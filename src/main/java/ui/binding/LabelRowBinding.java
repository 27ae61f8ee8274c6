package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

/**
 * Icon with a label; label is the com.rey.material TextView, not android.widget's.
 */
public final class LabelRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final TextView label;

  public LabelRowBinding(LinearLayout root, ImageView icon, TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
