package currency.converter.exchange.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import currency.converter.exchange.model.CurrencyItem
import okhttp3.k_2
import ui.binding.ActivityCurrencyPickerBinding

/**
 * Picks one currency of the catalogue. Opened with the current choice in "selected" (checked in the
 * list); a tap answers RESULT_OK with the tapped currency in "selected". Back answers nothing.
 */
class CurrencyPickerActivity : BaseActivity<ActivityCurrencyPickerBinding>() {

    override fun createBinding() = ActivityCurrencyPickerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currencies = k_2.t()
        val selected = intent.getSerializableExtra("selected", CurrencyItem::class.java)
        val list = binding!!.listCurrency
        list.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_single_choice,
            currencies.map { "${it.code} - ${it.name}" }
        )
        val index = currencies.indexOfFirst { it.code == selected?.code }
        if (index >= 0) {
            list.setItemChecked(index, true)
            list.setSelection(index)
        }
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("selected", currencies[position]))
            finish()
        }
        binding!!.btnBack.setOnClickListener { finish() }
    }
}
