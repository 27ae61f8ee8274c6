package popup

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.currency.adapter.MixedListAdapter
import app.helpers.CurrencySelectListener
import app.helpers.PopupHolder
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.CashCountResultActivity

/**
 * The currency pop-up of the cash-count result: every currency (MixedListAdapter's currency mode)
 * under the unit box of the from or to amount; a pick goes to [listener] and closes it.
 */
object CashCountCurrencyPopup {

    @JvmStatic
    fun show(activity: CashCountResultActivity, anchor: LinearLayout, listener: CurrencySelectListener) {
        val popupWindow = PopupWindow(activity)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val content = LayoutInflater.from(activity).inflate(R.layout.popup_currency, null)
        val density = activity.resources.displayMetrics.density
        popupWindow.width = (density * 220f + 0.5f).toInt()
        popupWindow.height = (density * 300f + 0.5f).toInt()
        popupWindow.contentView = content
        val adapter = MixedListAdapter(activity)
        adapter.currency = PopupHolder(listener, popupWindow)
        val list = content.findViewById<RecyclerView>(R.id.rvCurrency)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        popupWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(activity.resources, R.drawable.background_transparent, activity.theme)
        )
        popupWindow.showAsDropDown(anchor)
    }
}
