/*
 * Holds the splash layout's root RelativeLayout, which is set once at construction and returned as
 * the binding's root view.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

/** Binding of activity_splash: the root only. */
public final class SplashBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout root;

  public SplashBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
