/*
 * Hosts the personal loan input form: it inflates and checks the layout, prefills the amount saved
 * earlier, shows today's date and picks the currency from the saved code. onCreate wires the back,
 * reset, next and date controls to PersonalLoanClickListener and the three inputs to
 * PersonalLoanFormListener, each built with this activity plus an index that tells the controls
 * apart. The public fields currency, termUnit and startDate are set in onCreate and later read by
 * PersonalLoanSaveCallback when it packs the form into an Intent. A native ad pool is preloaded on
 * each start while its preference flag is on.
 */
package currency.converter.exchange.ui.activity.personal

import android.os.Bundle
import android.widget.ImageView
import com.rey.material.widget.LinearLayout
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import androidx.viewbinding.ViewBindings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import ui.binding.LoanFormBinding

class PersonalLoanActivity : BaseActivity<LoanFormBinding>() {
    /**
     * Placeholder until onCreate replaces it with the catalog entry for the saved code; a plain
     * JVM field so the save callback can read it directly.
     */
    @JvmField var currency = CurrencyItem()
    /**
     * Localised unit label, set in onCreate from R.string.months and sent to the result screen
     * under termTime.
     */
    @JvmField var termUnit = ""
    /**
     * Today's date as day, month and four-digit year separated by slashes, sent to the result
     * screen under timeStart.
     */
    @JvmField var startDate = ""

    // Binds the layout's views, failing with the ID of the first one that is missing.
    override fun createBinding(): LoanFormBinding {
        val view = layoutInflater.inflate(R.layout.activity_personal_loan, null, false)
        // id is reassigned just before every lookup, so when a lookup returns null and control
        // falls out of the nesting, id still holds the ID of the view that was not found.
        var id = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(view, id) as ImageView?
        if (btnBack != null) {
            id = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById(view, id) as TextView?
            if (btnNext != null) {
                id = R.id.btn_reset
                val btnReset = ViewBindings.findChildViewById(view, id) as TextView?
                if (btnReset != null) {
                    id = R.id.btn_time
                    val btnTime = ViewBindings.findChildViewById(view, id) as LinearLayout?
                    if (btnTime != null) {
                        id = R.id.input_amount
                        val loanAmountInput = ViewBindings.findChildViewById(view, id) as InputView?
                        if (loanAmountInput != null) {
                            id = R.id.input_expected_interest_rate
                            val interestRateInput = ViewBindings.findChildViewById(view, id) as InputView?
                            if (interestRateInput != null) {
                                id = R.id.input_term
                                val loanTermInput = ViewBindings.findChildViewById(view, id) as InputView?
                                if (loanTermInput != null) {
                                    id = R.id.tv_time
                                    val tvTime =
                                        ViewBindings.findChildViewById(view, id) as android.widget.TextView?
                                    if (tvTime != null) {
                                        id = R.id.tv_title
                                        // tv_title must exist in the layout, but it is not kept in
                                        // the binding.
                                        if ((ViewBindings.findChildViewById(view, id) as android.widget.TextView?) != null) {
                                            return LoanFormBinding(
                                                view as android.widget.LinearLayout, btnBack, btnNext, btnReset,
                                                btnTime, loanAmountInput, interestRateInput, loanTermInput, tvTime
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the numeric ID is turned into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val amountStr = AppPreferences.savedAmount
        // A null or empty saved amount leaves the input at its default; only a non-empty string is
        // copied in.
        if (amountStr != null) {
            if (amountStr.isNotEmpty()) {
                (binding!! as LoanFormBinding).loanAmountInput.setText(amountStr)
            }
        }
        // The same string labels the term input and is later sent as termTime, so what the user
        // sees and what the result screen gets match.
        termUnit = resources.getString(R.string.months)
        (binding!! as LoanFormBinding).loanTermInput.setActionUnit(termUnit)
        (binding!! as LoanFormBinding).tvTime.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        // Two forms of the current date: a locale-dependent medium form shown to the user, and a
        // fixed-pattern string kept for the result screen.
        startDate =
            SimpleDateFormat("dd/MM/yyyy").format(Date())
        // The chosen item's unit labels the amount input, and the item itself is handed to that
        // input too.
        currency = CurrencyCatalog.currencyOrDefault(AppPreferences.selectedCode)
        (binding!! as LoanFormBinding).loanAmountInput.setActionUnit(currency.unit)
        (binding as LoanFormBinding?)?.loanAmountInput?.currency = currency

        (binding!! as LoanFormBinding).btnBack.setOnClickListener(PersonalLoanClickListener(this, 0))
        (binding!! as LoanFormBinding).btnReset.setOnClickListener(PersonalLoanClickListener(this, 1))
        (binding!! as LoanFormBinding).btnNext.setOnClickListener(PersonalLoanClickListener(this, 2))
        (binding!! as LoanFormBinding).interestRateInput.setInputViewListener(PersonalLoanFormListener(this, 0))
        (binding!! as LoanFormBinding).loanAmountInput.setInputViewListener(PersonalLoanFormListener(this, 1))
        (binding!! as LoanFormBinding).loanTermInput.setInputViewListener(PersonalLoanFormListener(this, 2))
        (binding!! as LoanFormBinding).btnTime.setOnClickListener(PersonalLoanClickListener(this, 3))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so returning here preloads again
        // whenever the flag is on.
        if (AppPreferences.isPersonalLoanAdEnabled)
            AdUnits.nativePersonalLoanPool.preload(this, 25000L, 2)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
