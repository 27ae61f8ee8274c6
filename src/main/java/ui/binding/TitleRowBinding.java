package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Label and value pair in one row; b() returns the enclosing LinearLayout.
 */
public final class TitleRowBinding implements a3.a_2 {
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
  public final View b() {
    return root;
  }

}
