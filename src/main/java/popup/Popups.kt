/*
 * Builds an anchored pop-up for a calculator screen, either a scrolling list of suggested
 * currencies or a two-button months/years panel. Each call creates a new PopupWindow and inflates
 * its layout with no parent. It then converts density-independent sizes to pixels and gives every
 * row or button a listener that also holds the window. showAsDropDown is called only after all of
 * that is set. Nothing is kept between calls, so each tap on the anchor opens a fresh window.
 */
package popup

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.currency.adapter.SuggestedCurrencyAdapter
import app.helpers.CurrencySelectListener
import app.helpers.DismissClickListener
import app.helpers.PeriodClickListener
import app.helpers.PopupHolder
import app.helpers.SelectionListener
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.BaseActivity

/**
 * The calculators' pop-ups that open under an input's unit box: the currency list under an amount
 * and months/years under a term. Both close on a pick or on a tap outside.
 */
object Popups {

    /**
     * The suggested currencies (SuggestedCurrencyAdapter); a pick goes to [listener] and closes the
     * pop-up (RowClickListener with the PopupHolder).
     */
    @JvmStatic
    fun showCurrencyPopup(activity: BaseActivity<*>, anchor: LinearLayout, listener: CurrencySelectListener) {
        val popupWindow = PopupWindow(activity)
        // Outside taps dismiss the window, and focus lets it receive key events such as back.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // With a null parent the layout root's own size is dropped, so the width and height set
        // below decide the window size.
        val content = LayoutInflater.from(activity).inflate(R.layout.popup_currency, null)
        val density = activity.resources.displayMetrics.density
        // The +0.5 rounds to the nearest pixel before toInt truncates: at density 2.625, 220 ×
        // 2.625 = 577.5, plus 0.5 gives 578.
        popupWindow.width = (density * 220f + 0.5f).toInt()
        popupWindow.height = (density * 300f + 0.5f).toInt()
        popupWindow.contentView = content
        val adapter = SuggestedCurrencyAdapter()
        adapter.listener = PopupHolder(listener, popupWindow)
        val list = content.findViewById<RecyclerView>(R.id.rvCurrency)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        popupWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(activity.resources, R.drawable.background_transparent, activity.theme)
        )
        popupWindow.showAsDropDown(anchor)
    }

    /** Months or years (PeriodClickListener 0 / 1); the label picked goes to [listener]. */
    @JvmStatic
    fun showPeriodPopup(activity: BaseActivity<*>, anchor: LinearLayout, listener: SelectionListener) {
        val popupWindow = PopupWindow(activity)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val content = LayoutInflater.from(activity).inflate(R.layout.popup_period, null)
        // Width follows the content and only the height is fixed, for example 116 × 3 + 0.5 =
        // 348.5, which gives 348 px on a density-3 screen.
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = (activity.resources.displayMetrics.density * 116f + 0.5f).toInt()
        popupWindow.contentView = content
        content.findViewById<TextView>(R.id.btn_months).setOnClickListener(PeriodClickListener(listener, activity, popupWindow, 0))
        content.findViewById<TextView>(R.id.btn_years).setOnClickListener(PeriodClickListener(listener, activity, popupWindow, 1))
        content.findViewById<RelativeLayout>(R.id.viewLoadConfig).setOnClickListener(DismissClickListener(popupWindow, 0))
        popupWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(activity.resources, R.drawable.background_transparent, activity.theme)
        )
        popupWindow.showAsDropDown(anchor)
    }
}
