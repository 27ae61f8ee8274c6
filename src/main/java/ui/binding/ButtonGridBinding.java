package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Eight key buttons of one type. Their position in the constructor is the only thing tying each
 * view to keyButton1 through keyButton8, and a mix-up would still compile.
 */
public final class ButtonGridBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final com.rey.material.widget.LinearLayout keyButton1;

  public final com.rey.material.widget.LinearLayout keyButton2;

  public final com.rey.material.widget.LinearLayout keyButton3;

  public final com.rey.material.widget.LinearLayout keyButton4;

  public final com.rey.material.widget.LinearLayout keyButton5;

  public final com.rey.material.widget.LinearLayout keyButton6;

  public final com.rey.material.widget.LinearLayout keyButton7;

  public final com.rey.material.widget.LinearLayout keyButton8;

  public ButtonGridBinding(LinearLayout root,
      com.rey.material.widget.LinearLayout keyButton1,
      com.rey.material.widget.LinearLayout keyButton2,
      com.rey.material.widget.LinearLayout keyButton3,
      com.rey.material.widget.LinearLayout keyButton4,
      com.rey.material.widget.LinearLayout keyButton5,
      com.rey.material.widget.LinearLayout keyButton6,
      com.rey.material.widget.LinearLayout keyButton7,
      com.rey.material.widget.LinearLayout keyButton8) {
    this.root = root;
    this.keyButton1 = keyButton1;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
