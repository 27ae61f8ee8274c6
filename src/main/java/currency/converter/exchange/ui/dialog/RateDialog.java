/*
 * Five-star rating dialog anchored to the bottom of the screen. createBinding checks for the rate
 * button and all five stars. setupViews wires each star to a RatingClickListener whose action is
 * its star number, wires the rate button to action 0, then lights every star. rating is shared
 * with those listeners: star taps change it, and the rate button passes it to ratingCallback after
 * dismissing.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.ViewLookup;

import com.rey.material.widget.TextView;

import currency.converter.exchange.R;

import ui.binding.RateDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends BaseBindingDialog<RateDialogBinding> {
   public static final int $stable = 0;
   /**
    * Receives the chosen rating when the rate button is tapped; it is null when the dialog is
    * built with the no-arg constructor, in which case submitting only closes the dialog.
    */
   public final Function1<Integer, Unit> ratingCallback;
   /**
    * Starts at 5 to match setupViews lighting all five stars, so submitting without tapping a star
    * reports 5.
    */
   public int rating = 5;

   /**
    * Android recreates fragments through a public no-arg constructor, which leaves ratingCallback
    * null.
    */
   public RateDialog() {
      this(null);
   }

   public RateDialog(Function1<Integer, Unit> ratingCallback) {
      this.ratingCallback = ratingCallback;
   }

   @Override
   public final RateDialogBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
      // id of the view being looked up, reported if it is missing
      int id = R.id.btnRate;
      TextView rateButton = (TextView) ViewLookup.findChildViewById(R.id.btnRate, view);
      if (rateButton != null) {
         id = R.id.img_star_1;
         ImageView star1 = (ImageView) ViewLookup.findChildViewById(R.id.img_star_1, view);
         if (star1 != null) {
            id = R.id.img_star_2;
            ImageView star2 = (ImageView) ViewLookup.findChildViewById(R.id.img_star_2, view);
            if (star2 != null) {
               id = R.id.img_star_3;
               ImageView star3 = (ImageView) ViewLookup.findChildViewById(R.id.img_star_3, view);
               if (star3 != null) {
                  id = R.id.img_star_4;
                  ImageView star4 = (ImageView) ViewLookup.findChildViewById(R.id.img_star_4, view);
                  if (star4 != null) {
                     id = R.id.img_star_5;
                     ImageView star5 = (ImageView) ViewLookup.findChildViewById(R.id.img_star_5, view);
                     if (star5 != null) {
                        return new RateDialogBinding((LinearLayout) view, rateButton, star1, star2, star3, star4, star5);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Star listeners use actions 1 to 5 so that each action equals the rating it selects; the rate
    * button uses 0.
    */
   @Override
   public final void setupViews() {
      ((RateDialogBinding)this.getBinding()).rateButton.setOnClickListener(new RatingClickListener(this, 0));
      ((RateDialogBinding)this.getBinding()).star1.setOnClickListener(new RatingClickListener(this, 1));
      ((RateDialogBinding)this.getBinding()).star2.setOnClickListener(new RatingClickListener(this, 2));
      ((RateDialogBinding)this.getBinding()).star3.setOnClickListener(new RatingClickListener(this, 3));
      ((RateDialogBinding)this.getBinding()).star4.setOnClickListener(new RatingClickListener(this, 4));
      ((RateDialogBinding)this.getBinding()).star5.setOnClickListener(new RatingClickListener(this, 5));
      ((RateDialogBinding)this.getBinding()).star1.setImageResource(R.drawable.start_on);
      ((RateDialogBinding)this.getBinding()).star2.setImageResource(R.drawable.start_on);
      ((RateDialogBinding)this.getBinding()).star3.setImageResource(R.drawable.start_on);
      ((RateDialogBinding)this.getBinding()).star4.setImageResource(R.drawable.start_on);
      ((RateDialogBinding)this.getBinding()).star5.setImageResource(R.drawable.start_on);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Cancelable, so back presses and outside taps close it; gravity 80 is Gravity.BOTTOM, and
      // checkNotNull throws if no window exists.
      this.setCancelable(true);
      Window window = dialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setGravity(80);
      return dialog;
   }
}
