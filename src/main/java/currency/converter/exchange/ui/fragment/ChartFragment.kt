package currency.converter.exchange.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.helpers.BubbleMarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import currency.converter.exchange.R
import currency.converter.exchange.data.local.CurrencyChartRepository
import currency.converter.exchange.model.ChartData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import ui.binding.FragmentChartBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Home's chart tab: the rate of the saved from/to pair over the last week, month or three months,
 * from the stored daily histories (rates per one unit of the API's base currency) and the live rate.
 */
class ChartFragment : ViewBindingFragment<FragmentChartBinding>() {

    // Both currencies' series, as observeChartData stores them (the live rates appended).
    var chartData: MutableList<ChartData> = ArrayList()

    // 1 = week, 2 = month, 3 = three months (the period buttons, through ChartClickListener).
    private var option = 1
    private var observeJob: Job? = null
    private lateinit var marker: BubbleMarkerView
    private var labels: List<String> = emptyList()

    override fun createBinding(): ViewBinding = FragmentChartBinding.inflate(layoutInflater)

    private val chartBinding: FragmentChartBinding
        get() = binding as FragmentChartBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartBinding.btnWeek.setOnClickListener(ChartClickListener(this, 0))
        chartBinding.btnMonth.setOnClickListener(ChartClickListener(this, 1))
        chartBinding.btnThreeMonths.setOnClickListener(ChartClickListener(this, 2))
        chartBinding.btnFrom.setOnClickListener(ChartClickListener(this, 3))
        chartBinding.btnTo.setOnClickListener(ChartClickListener(this, 4))
        marker = BubbleMarkerView(requireContext())
        chartBinding.lineChart.setMarker(marker)
        chartBinding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                marker.contentText.text = labels[e.x.toInt()] + "\n" + "%.4f".format(e.y)
            }

            override fun onNothingSelected() {}
        })
        showSelectedOption()
    }

    // The pickers save the new pair in AppPreferences and finish: follow the pair saved now.
    override fun onResume() {
        super.onResume()
        chartBinding.btnFrom.text = AppPreferences.fromCode()
        chartBinding.btnTo.text = AppPreferences.toCode()
        observeJob?.cancel()
        observeJob = viewLifecycleOwner.lifecycleScope.launch {
            observeChartData(this@ChartFragment, CurrencyChartRepository(CurrencyCatalog.getDatabase(requireContext())))
        }
    }

    fun select(option: Int) {
        this.option = option
        showSelectedOption()
        refreshChart()
    }

    // One point per day: how many units of the target one unit of the source buys (the ratio of
    // their rates against the same base), the last one today.
    fun refreshChart() {
        val from = chartData.firstOrNull { it.code == AppPreferences.fromCode() }
        val to = chartData.firstOrNull { it.code == AppPreferences.toCode() }
        val rates = ArrayList<Double>()
        if (from != null && to != null) {
            for (i in 0 until minOf(from.datas.size, to.datas.size)) {
                rates.add(to.datas[i] / from.datas[i])
            }
        }
        val shown = rates.takeLast(PERIOD_DAYS[option - 1])
        val day = Calendar.getInstance()
        day.add(Calendar.DAY_OF_YEAR, -shown.size)
        val format = SimpleDateFormat("dd/MM", Locale.getDefault())
        labels = shown.map {
            day.add(Calendar.DAY_OF_YEAR, 1)
            format.format(day.time)
        }
        val entries = shown.mapIndexed { index, rate -> Entry(index.toFloat(), rate.toFloat()) }
        val dataSet = LineDataSet(entries, AppPreferences.fromCode() + "/" + AppPreferences.toCode())
        dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.main_color))
        dataSet.setDrawValues(false)
        chartBinding.lineChart.xAxis.valueFormatter = LabelListFormatter(labels)
        chartBinding.lineChart.data = LineData(dataSet)
        chartBinding.lineChart.invalidate()
    }

    private fun showSelectedOption() {
        chartBinding.btnWeek.isSelected = option == 1
        chartBinding.btnMonth.isSelected = option == 2
        chartBinding.btnThreeMonths.isSelected = option == 3
    }

    companion object {
        @JvmField
        val stable: Int = 0

        private val PERIOD_DAYS = intArrayOf(7, 30, 90)
    }
}
