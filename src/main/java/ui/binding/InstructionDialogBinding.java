package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.R;

/**
 * Views of the instruction dialog. Unlike most bindings here, it can build itself from its layout
 * through inflate.
 */
public final class InstructionDialogBinding implements a3.a_2 {
  public final LinearLayout root;

  public final ImageView closeButton;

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
  public final View b() {
    return root;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no parent and the
   * caller must attach it. With no parent, the root's layout_ attributes from XML are not applied.
   */
  public static InstructionDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_instruction, null, false);
    // id always holds the lookup being tried, so after a break it names the view that came back
    // null.
    int id;
    // Any null lookup breaks out of this block. The method returns only when all nine views are
    // present; otherwise it falls through to the throw.
    missingId: {
      id = R.ViewIds.btnClose;
      ImageView closeButton = ie.b_2.k(R.ViewIds.btnClose, root);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnGotIt;
      TextView gotItButton = ie.b_2.k(R.ViewIds.btnGotIt, root);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.ViewIds.desc;
      android.widget.TextView description = ie.b_2.k(R.ViewIds.desc, root);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.imgExample;
      ImageView exampleImage = ie.b_2.k(R.ViewIds.imgExample, root);
      if (exampleImage == null) {
        break missingId;
      }

      id = R.ViewIds.purposeDesc;
      android.widget.TextView purposeDescription = ie.b_2.k(R.ViewIds.purposeDesc, root);
      if (purposeDescription == null) {
        break missingId;
      }

      id = R.ViewIds.purposeDesc1;
      android.widget.TextView purposeDescription1 = ie.b_2.k(R.ViewIds.purposeDesc1, root);
      if (purposeDescription1 == null) {
        break missingId;
      }

      id = R.ViewIds.purposeDesc2;
      android.widget.TextView purposeDescription2 = ie.b_2.k(R.ViewIds.purposeDesc2, root);
      if (purposeDescription2 == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      android.widget.TextView title = ie.b_2.k(R.ViewIds.title, root);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.title1;
      android.widget.TextView subtitle = ie.b_2.k(R.ViewIds.title1, root);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new InstructionDialogBinding((LinearLayout) root, closeButton, gotItButton,
          description, exampleImage, purposeDescription, purposeDescription1, purposeDescription2,
          title, subtitle);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
