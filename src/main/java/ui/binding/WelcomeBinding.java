/*
 * Gives the welcome screen named access to its source and target currency pickers and its next
 * control, all set once by the constructor. The two sides pair up as code and codeTarget,
 * hintSource and hintTarget, imgFlag and imgTarget, nameFlag and nameTarget, inputSelectSource and
 * inputSelectTarget, inputSource and inputTarget.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_welcome (built by WelcomeActivity.createBinding).
 */
public final class WelcomeBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final com.rey.material.widget.TextView btnNext;

  public final TextView code;

  public final TextView codeTarget;

  public final TextView hintSource;

  public final TextView hintTarget;

  public final ImageView imgFlag;

  public final ImageView imgTarget;

  public final LinearLayout inputSelectSource;

  public final LinearLayout inputSelectTarget;

  public final LinearLayout inputSource;

  public final LinearLayout inputTarget;

  public final TextView nameFlag;

  public final TextView nameTarget;

  /**
   * Each source field shares its type with its target partner and arguments bind by position, so
   * swapping a pair compiles and mirrors that part of the screen.
   */
  public WelcomeBinding(LinearLayout root, com.rey.material.widget.TextView btnNext, TextView code, TextView codeTarget, TextView hintSource, TextView hintTarget, ImageView imgFlag, ImageView imgTarget, LinearLayout inputSelectSource, LinearLayout inputSelectTarget, LinearLayout inputSource, LinearLayout inputTarget, TextView nameFlag, TextView nameTarget) {
    this.root = root;
    this.btnNext = btnNext;
    this.code = code;
    this.codeTarget = codeTarget;
    this.hintSource = hintSource;
    this.hintTarget = hintTarget;
    this.imgFlag = imgFlag;
    this.imgTarget = imgTarget;
    this.inputSelectSource = inputSelectSource;
    this.inputSelectTarget = inputSelectTarget;
    this.inputSource = inputSource;
    this.inputTarget = inputTarget;
    this.nameFlag = nameFlag;
    this.nameTarget = nameTarget;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
