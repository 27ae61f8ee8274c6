/*
 * Inflates a dialog layout and binds its close and confirm buttons, an example image and seven
 * text views in one step. inflate inflates the layout with no parent, then looks up each child in
 * a fixed order inside a labeled block. The first failed lookup breaks out and the method throws,
 * naming that view. Otherwise it returns a holder with all nine children and the LinearLayout
 * root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.TextView;

import currency.converter.exchange.R;

public final class InstructionDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView closeButton;

  /**
   * Unlike the other text fields, this one has the com.rey.material.widget TextView type imported
   * at the top; the rest are written out as android.widget.TextView.
   */
  public final TextView gotItButton;

  public final android.widget.TextView description;

  public final ImageView exampleImage;

  public final android.widget.TextView purposeDescription;

  public final android.widget.TextView purposeDescription1;

  public final android.widget.TextView purposeDescription2;

  public final android.widget.TextView title;

  public final android.widget.TextView subtitle;

  public InstructionDialogBinding(LinearLayout root,
      ImageView closeButton, TextView gotItButton,
      android.widget.TextView description, ImageView exampleImage,
      android.widget.TextView purposeDescription,
      android.widget.TextView purposeDescription1,
      android.widget.TextView purposeDescription2,
      android.widget.TextView title, android.widget.TextView subtitle) {
    this.root = root;
    this.closeButton = closeButton;
    this.gotItButton = gotItButton;
    this.description = description;
    this.exampleImage = exampleImage;
    this.purposeDescription = purposeDescription;
    this.purposeDescription1 = purposeDescription1;
    this.purposeDescription2 = purposeDescription2;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static InstructionDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, and layout params
    // on the XML root are not resolved against a parent.
    View root = inflater.inflate(R.layout.dialog_instruction, null, false);
    int id;
    // Each step sets id first, so after a break it names the view that failed. Reordering the
    // lookups changes which ID is reported when several are absent.
    missingId: {
      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(root, R.id.btnClose);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      TextView gotItButton = ViewBindings.findChildViewById(root, R.id.btnGotIt);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.desc;
      android.widget.TextView description = ViewBindings.findChildViewById(root, R.id.desc);
      if (description == null) {
        break missingId;
      }

      id = R.id.imgExample;
      ImageView exampleImage = ViewBindings.findChildViewById(root, R.id.imgExample);
      if (exampleImage == null) {
        break missingId;
      }

      id = R.id.purposeDesc;
      android.widget.TextView purposeDescription = ViewBindings.findChildViewById(root, R.id.purposeDesc);
      if (purposeDescription == null) {
        break missingId;
      }

      id = R.id.purposeDesc1;
      android.widget.TextView purposeDescription1 = ViewBindings.findChildViewById(root, R.id.purposeDesc1);
      if (purposeDescription1 == null) {
        break missingId;
      }

      id = R.id.purposeDesc2;
      android.widget.TextView purposeDescription2 = ViewBindings.findChildViewById(root, R.id.purposeDesc2);
      if (purposeDescription2 == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        break missingId;
      }

      // R.id.title1 fills the subtitle field, so renaming either side must keep this pairing.
      id = R.id.title1;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(root, R.id.title1);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; none of the
      // checks above covers the root's type.
      return new InstructionDialogBinding((LinearLayout) root, closeButton, gotItButton,
          description, exampleImage, purposeDescription, purposeDescription1, purposeDescription2,
          title, subtitle);
    }
    // If btnGotIt is absent, for example, id still holds R.id.btnGotIt here, and the message ends
    // with its full resource name ending in id/btnGotIt.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
