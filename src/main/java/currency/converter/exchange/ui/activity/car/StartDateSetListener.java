/*
 * Turns the year, month and day chosen in a DatePickerDialog into two strings on the calling loan
 * or deposit screen: a locale-styled date shown in a text view, and a dd/MM/yyyy copy kept in an
 * activity field. Each branch builds its own Calendar from the current moment, overwrites the date
 * parts and formats the same instant twice. The branches differ only in the activity cast, the
 * binding type, the text view written and the field that receives the stored date.
 */
package currency.converter.exchange.ui.activity.car;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.viewbinding.ViewBinding;
import ui.binding.LoanFormBinding;
import ui.binding.FixedDepositBinding;
import ui.binding.RecurringDepositBinding;
import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.ui.activity.BaseActivity;
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity;
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity;
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes a picked date back to the screen that opened the picker; type must match the activity
 * passed in, or the cast throws ClassCastException.
 */
public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Cast per branch to the screen named by type. Its binding must be non-null when a date is
     * set.
     */
    public final BaseActivity activity;
    public final int type;

    /**
     * Type 0 is CarLoanActivity, 1 PersonalLoanActivity, 2 FixedDepositActivity, and any other
     * value RecurringDepositActivity.
     */
    public StartDateSetListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    /**
     * month arrives zero-based from the picker, the same convention Calendar uses, so it is passed
     * through unchanged. Adding 1 would shift every date by a month.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.type) {
            case 0: {
                CarLoanActivity carLoanActivity = (CarLoanActivity) this.activity;
                int i = CarLoanActivity.defaultIndex;
                // Fails right away if the cast reference is null, before the calendar is built.
                Intrinsics.checkNotNullParameter(carLoanActivity, "this$0");
                // Only year, month and day are replaced, so the current time of day stays but
                // neither format shows it. All three are set before getTime(), so day 31 is
                // resolved against the picked month, not the current one.
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                // The shown text uses the locale's medium style, while the stored start date below
                // keeps the fixed dd/MM/yyyy pattern.
                String formatted = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                ViewBinding viewBinding = carLoanActivity.binding;
                // A null binding fails here, before startDate is written, so the shown text and
                // the stored field are either both updated or neither is.
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).tvTime.setText(formatted);
                // dd and MM pad with zeros, so with a four-digit year the stored text is always
                // ten characters.
                String startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(startDate, "sdf.format(cal.time)");
                carLoanActivity.startDate = startDate;
                return;
            }
            case 1: {
                // Identical to the car branch, including the LoanFormBinding cast, because the
                // personal loan screen's binding is also a LoanFormBinding.
                PersonalLoanActivity personalLoanActivity = (PersonalLoanActivity) this.activity;
                int i = PersonalLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personalLoanActivity, "this$0");
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                String formatted = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                ViewBinding viewBinding = personalLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).tvTime.setText(formatted);
                String startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(startDate, "sdf.format(cal.time)");
                personalLoanActivity.startDate = startDate;
                return;
            }
            case 2: {
                // Fixed deposit shows the date in tvTime, not in a date input field.
                FixedDepositActivity fixedDepositActivity = (FixedDepositActivity) this.activity;
                int i = FixedDepositActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fixedDepositActivity, "this$0");
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                String formatted = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                ViewBinding viewBinding = fixedDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FixedDepositBinding) viewBinding).tvTime.setText(formatted);
                String startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(startDate, "sdf.format(cal.time)");
                fixedDepositActivity.startDate = startDate;
                return;
            }
            default: {
                // The recurring deposit screen keeps its start date in timeStart, not startDate.
                RecurringDepositActivity recurringDepositActivity = (RecurringDepositActivity) this.activity;
                int i = RecurringDepositActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositActivity, "this$0");
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                String formatted = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                ViewBinding viewBinding = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((RecurringDepositBinding) viewBinding).startDateField.setText(formatted);
                // Same dd/MM/yyyy pattern as the other branches, so every screen stores its start
                // date in one format, whatever the shown style.
                String timeStart = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(timeStart, "sdf.format(cal.time)");
                recurringDepositActivity.timeStart = timeStart;
                return;
            }
        }
    }
}
