/*
 * Holds the feedback screen's views: the back button, five feedback options, the text input and
 * the send control. All references are final and set once, and getRoot returns the LinearLayout
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The feedback screen (activity_feedback): the five option buttons, the text input (btnFb) and
 * the send button (btnSend, a frame holding the imgBtnSend background and the realBtn label).
 * The five options are android.widget TextViews and realBtn is com.rey.material's; the shared
 * option type means swapped constructor arguments still compile.
 */
public final class FeedbackBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView btnBack;

  public final TextView btnBugs;

  public final TextView btnDistortion;

  public final TextView btnFaceDetails;

  /**
   * A TextInputEditText, the only editable field in this binding.
   */
  public final TextInputEditText input;

  public final TextView btnPoorEffect;

  public final TextView btnPremium;

  public final FrameLayout btnSend;

  public final ImageView imgBtnSend;

  public final com.rey.material.widget.TextView realBtn;

  /**
   * Stores the eleven references as given, with no checks. btnBack and imgBtnSend are both
   * ImageView, so swapping them also compiles. realBtn has the com.rey.material type, so it cannot
   * take an option's place.
   */
  public FeedbackBinding(LinearLayout root, ImageView btnBack,
      TextView btnBugs, TextView btnDistortion, TextView btnFaceDetails,
      TextInputEditText input, TextView btnPoorEffect,
      TextView btnPremium, FrameLayout btnSend,
      ImageView imgBtnSend, com.rey.material.widget.TextView realBtn) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnBugs = btnBugs;
    this.btnDistortion = btnDistortion;
    this.btnFaceDetails = btnFaceDetails;
    this.input = input;
    this.btnPoorEffect = btnPoorEffect;
    this.btnPremium = btnPremium;
    this.btnSend = btnSend;
    this.imgBtnSend = imgBtnSend;
    this.realBtn = realBtn;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
