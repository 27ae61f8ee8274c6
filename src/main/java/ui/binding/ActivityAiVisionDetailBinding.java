/*
 * Holds the upload screen's image preview and loading view. inflate builds the layout with no
 * parent, finds both views in turn, and throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import currency.converter.exchange.R;

/** Views of the cash-count upload screen (layout activity_ai_vision_detail). */
public final class ActivityAiVisionDetailBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final ImageView imagePreview;

  public final View viewLoading;

  public ActivityAiVisionDetailBinding(FrameLayout root, ImageView imagePreview, View viewLoading) {
    this.root = root;
    this.imagePreview = imagePreview;
    this.viewLoading = viewLoading;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityAiVisionDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are dropped until the root is
    // added somewhere.
    View root = inflater.inflate(R.layout.activity_ai_vision_detail, null, false);
    int id;
    missingId: {
      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(root, id);
      if (imagePreview == null) {
        break missingId;
      }

      // Checked only after imagePreview was found, so when both are missing the message names
      // imagePreview.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(root, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ActivityAiVisionDetailBinding((FrameLayout) root, imagePreview, viewLoading);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
