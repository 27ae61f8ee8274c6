/*
 * Handles taps in the rating dialog: action 0 submits, and every other action sets dialog.rating
 * and redraws all five stars so that the first stars up to the rating show start_on and the rest
 * show start_off. Each tap rewrites all five images, so the display never keeps stars from an
 * earlier pick.
 */
package currency.converter.exchange.ui.dialog;

import android.view.View;

import currency.converter.exchange.R;

import ui.binding.RateDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingClickListener implements View.OnClickListener {
   public final int $action;
   public final RateDialog dialog;

   public RatingClickListener(RateDialog dialog, int action) {
      this.$action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      RateDialog dialog = this.dialog;
      int action = this.$action;
      // 0: submit the rating, 1..5: select that many stars
      switch(action) {
      // Dismisses before invoking the callback and passes whatever rating the last star tap left,
      // or 5 if no star was tapped.
      case 0:
         dialog.dismiss();
         // ratingCallback may be null, and then the tap only closes the dialog.
         Function1<Integer, Unit> callback = dialog.ratingCallback;
         if(callback != null) {
            callback.invoke(dialog.rating);
         }
         break;
      // Only star one stays lit, giving the lowest rating of 1, which the rate button will then
      // report.
      case 1:
         dialog.rating = 1;
         ((RateDialogBinding)dialog.getBinding()).star1.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star2.setImageResource(R.drawable.start_off);
         ((RateDialogBinding)dialog.getBinding()).star3.setImageResource(R.drawable.start_off);
         ((RateDialogBinding)dialog.getBinding()).star4.setImageResource(R.drawable.start_off);
         ((RateDialogBinding)dialog.getBinding()).star5.setImageResource(R.drawable.start_off);
         break;
      case 2:
         dialog.rating = 2;
         ((RateDialogBinding)dialog.getBinding()).star1.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star2.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star3.setImageResource(R.drawable.start_off);
         ((RateDialogBinding)dialog.getBinding()).star4.setImageResource(R.drawable.start_off);
         ((RateDialogBinding)dialog.getBinding()).star5.setImageResource(R.drawable.start_off);
         break;
      // Tapping star 3, for example, sets rating to 3, lights stars one to three and dims stars
      // four and five.
      case 3:
         dialog.rating = 3;
         ((RateDialogBinding)dialog.getBinding()).star1.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star2.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star3.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star4.setImageResource(R.drawable.start_off);
         ((RateDialogBinding)dialog.getBinding()).star5.setImageResource(R.drawable.start_off);
         break;
      case 4:
         dialog.rating = 4;
         ((RateDialogBinding)dialog.getBinding()).star1.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star2.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star3.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star4.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star5.setImageResource(R.drawable.start_off);
         break;
      // Covers action 5 and any action not matched above, all of which select the full rating of 5
      // with every star lit.
      default:
         dialog.rating = 5;
         ((RateDialogBinding)dialog.getBinding()).star1.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star2.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star3.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star4.setImageResource(R.drawable.start_on);
         ((RateDialogBinding)dialog.getBinding()).star5.setImageResource(R.drawable.start_on);
      }

   }
}
