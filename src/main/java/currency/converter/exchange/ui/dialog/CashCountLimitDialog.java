/*
 * Shows a bottom sheet with the cash count error message, an example image and two buttons, then
 * runs a countdown coroutine while its view exists. createBinding inflates the layout and checks
 * that all four child views are present, and setupViews then fills those views and wires them.
 * setUpJob holds the countdown currently running. setupViews cancels any earlier job before
 * launching a new one, and onDestroyView cancels it before the base class tears the view down.
 */
package currency.converter.exchange.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import views.ViewLookup;

import com.bumptech.glide.Glide;
import com.rey.material.widget.TextView;

import currency.converter.exchange.R;

import ui.binding.CashCountLimitBinding;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Bottom sheet showing the cash count error text in red above an example image. Both buttons get a
 * CashCountLimitDismissListener, told apart by the index 0 or 1.
 */
public final class CashCountLimitDialog extends BaseBindingBottomSheet<CashCountLimitBinding> {
   /**
    * The countdown coroutine started by setupViews, or null before the first setup; each setup
    * replaces it, and it is cancelled along with the view.
    */
   public Job setUpJob;

   @Override
   public final CashCountLimitBinding createBinding() {
      // Inflated without a parent, so the root must be the LinearLayout that the binding expects,
      // or the cast below throws.
      View view = this.getLayoutInflater().inflate(R.layout.dialog_cash_count_limit, null, false);
      // id of the view being looked up, reported if it is missing
      int id = R.id.btn_close;
      // Views are checked in a fixed order and id moves ahead with each lookup, so the exception
      // names the first missing view; if btnGotIt is absent, the message reports btnGotIt even
      // when later views are absent too.
      ImageView closeButton = (ImageView) ViewLookup.findChildViewById(R.id.btn_close, view);
      if (closeButton != null) {
         id = R.id.btnGotIt;
         TextView gotItButton = (TextView) ViewLookup.findChildViewById(R.id.btnGotIt, view);
         if (gotItButton != null) {
            id = R.id.desc;
            android.widget.TextView description = (android.widget.TextView) ViewLookup.findChildViewById(R.id.desc, view);
            if (description != null) {
               id = R.id.imgExample;
               ImageView exampleImage = (ImageView) ViewLookup.findChildViewById(R.id.imgExample, view);
               if (exampleImage != null) {
                  return new CashCountLimitBinding((LinearLayout) view, closeButton, gotItButton, description, exampleImage);
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupViews() {
      Glide.with(this).load(R.drawable.ic_time_limit).into(((CashCountLimitBinding)this.getBinding()).exampleImage);
      CashCountLimitBinding binding = (CashCountLimitBinding)this.getBinding();
      String text = this.getString(R.string.cash_count_error);
      binding.description.setText(text);
      int color = Color.parseColor("#F33835");
      ((CashCountLimitBinding)this.getBinding()).description.setTextColor(color);
      ((CashCountLimitBinding)this.getBinding()).closeButton.setOnClickListener(new CashCountLimitDismissListener(this, 0));
      ((CashCountLimitBinding)this.getBinding()).gotItButton.setOnClickListener(new CashCountLimitDismissListener(this, 1));
      // Cancelling first keeps a repeated setup from leaving two countdowns running at once.
      Job job = this.setUpJob;
      if (job != null) {
         job.cancel((CancellationException) null);
      }

      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      // Runs on the default dispatcher inside the view lifecycle scope, so the job also ends when
      // the view lifecycle is destroyed.
      this.setUpJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
              (scope, continuation) -> CashCountLimitCountdownKt.runCountdown(scope, this, continuation));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Set before the base view is created, so back presses and outside taps can close the sheet.
      this.setCancelable(true);
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public final void onDestroyView() {
      // Stops the countdown before the view is released so the job does not outlive it.
      Job job = this.setUpJob;
      if (job != null) {
         job.cancel((CancellationException) null);
      }

      super.onDestroyView();
   }
}
