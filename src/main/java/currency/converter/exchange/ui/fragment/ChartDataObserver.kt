/*
 * Keeps the chart fragment's data in step with stored chart history for the selected from and to
 * currencies. observeChartData merges both repository streams into fresh lists, lets
 * appendLivePoint add the current live rate to each series, then redraws on the main thread.
 */
package currency.converter.exchange.ui.fragment

import currency.converter.exchange.data.local.CurrencyChartRepository
import currency.converter.exchange.model.ChartData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import store.ConvertRateStore

internal suspend fun observeChartData(fragment: ChartFragment, repository: CurrencyChartRepository) {
    // Emits only after both streams have emitted once, then again on every change to either.
    combine(
        repository.observeChart(AppPreferences.fromCode()),
        repository.observeChart(AppPreferences.toCode()),
    ) { fromData, toData ->
        val merged = fromData.map { ChartData(it.code, ArrayList(it.datas)) }.toMutableList()
        merged.addAll(toData.map { ChartData(it.code, ArrayList(it.datas)) })
        fragment.chartData = merged
        appendLivePoint(fragment)
        withContext(Dispatchers.Main) {
            fragment.refreshChart()
        }
    }.collect { }
}

// Adds the current live rate of both selected currencies to the end of their chart series.
private fun appendLivePoint(fragment: ChartFragment) {
    val rates = ConvertRateStore.liveRates.value ?: return
    val fromRate = rates.firstOrNull { it.code == AppPreferences.fromCode() } ?: return
    val toRate = rates.firstOrNull { it.code == AppPreferences.toCode() } ?: return
    fragment.chartData.forEach { entry ->
        if (entry.code == fromRate.code) entry.datas.add(fromRate.rate)
        else if (entry.code == toRate.code) entry.datas.add(toRate.rate)
    }
}
