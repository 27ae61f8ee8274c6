/*
 * Holds the settings screen's root and its five row layouts in final fields, so the fragment
 * reaches each row by name rather than by id lookup. All six are set once by the constructor, and
 * getRoot hands back the LinearLayout to display.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of fragment_setting: the five settings rows (built by SettingFragment.createBinding). */
public final class FragmentSettingBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout btnFeedback;

  public final LinearLayout btnLang;

  public final LinearLayout btnPolicy;

  public final LinearLayout btnRate;

  public final LinearLayout btnShare;

  public FragmentSettingBinding(LinearLayout root, LinearLayout btnFeedback, LinearLayout btnLang,
      LinearLayout btnPolicy, LinearLayout btnRate, LinearLayout btnShare) {
    this.root = root;
    this.btnFeedback = btnFeedback;
    this.btnLang = btnLang;
    this.btnPolicy = btnPolicy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
