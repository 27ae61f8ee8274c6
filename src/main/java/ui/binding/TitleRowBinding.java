package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Label and value pair in one row; getRoot() returns the enclosing LinearLayout.
 */
public final class TitleRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final TextView label;

  public final TextView value;

  public TitleRowBinding(LinearLayout root, TextView label,
      TextView value) {
    this.root = root;
    this.label = label;
    this.value = value;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
