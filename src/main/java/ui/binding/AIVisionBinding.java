/*
 * Holds typed references to the cash-count camera screen's views. inflate builds the layout,
 * optionally adds it to a parent, then looks up each required view in a fixed order. The first
 * missing view aborts with a NullPointerException that names its id. The constructor only stores
 * what inflate found, giving loadingView and viewLoading the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import currency.converter.exchange.R;

/**
 * Views of the cash-count camera screen (layout activity_ai_vision). The loading cover is one view
 * under two names: viewLoading (AIVisionActivity) and loadingView (ImageCaptureCallback).
 */
public final class AIVisionBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final PreviewView previewView;

  public final View instruction;

  public final View backBtn;

  public final ImageView iconFlash;

  public final View btnCapture;

  public final View galleryPicker;

  public final View viewLoading;

  public final View loadingView;

  /**
   * Takes views that were already found; nothing here checks them for null.
   */
  public AIVisionBinding(FrameLayout root, PreviewView previewView, View instruction, View backBtn,
      ImageView iconFlash, View btnCapture, View galleryPicker, View viewLoading) {
    this.root = root;
    this.previewView = previewView;
    this.instruction = instruction;
    this.backBtn = backBtn;
    this.iconFlash = iconFlash;
    this.btnCapture = btnCapture;
    this.galleryPicker = galleryPicker;
    this.viewLoading = viewLoading;
    this.loadingView = viewLoading;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static AIVisionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params but the view is not attached, so the views can be
    // checked first; attachToParent with a null parent throws once addView is reached.
    View root = inflater.inflate(R.layout.activity_ai_vision, parent, false);
    if (attachToParent) {
      // The root is added before the lookups, so it stays in the parent even when a later lookup
      // throws.
      parent.addView(root);
    }
    int id;
    // Each id is assigned before its lookup, so on a break, id names the view that was missing.
    missingId: {
      id = R.id.previewView;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      PreviewView previewView = ViewBindings.findChildViewById(root, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.instruction;
      View instruction = ViewBindings.findChildViewById(root, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.backBtn;
      View backBtn = ViewBindings.findChildViewById(root, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iconFlash;
      ImageView iconFlash = ViewBindings.findChildViewById(root, id);
      if (iconFlash == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      View btnCapture = ViewBindings.findChildViewById(root, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.galleryPicker;
      View galleryPicker = ViewBindings.findChildViewById(root, id);
      if (galleryPicker == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(root, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new AIVisionBinding((FrameLayout) root, previewView, instruction, backBtn, iconFlash,
          btnCapture, galleryPicker, viewLoading);
    }
    // getResourceName gives the full package:type/entry name for the message, such as one ending
    // in id/previewView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
