/*
 * Wraps the DAO's chart replacement so any coroutine can call it.
 */
package currency.converter.exchange.data.local

import currency.converter.exchange.data.local.dao.CurrencyDAO
import currency.converter.exchange.data.local.entity.CurrencyChartEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurrencyRepository(private val chartDao: CurrencyDAO) {

    suspend fun updateExchangeHistories(data: List<CurrencyChartEntity>) {
        // Shifts the database write onto the IO pool, suspending the caller instead of blocking
        // it.
        withContext(Dispatchers.IO) {
            chartDao.updateExchangeHistories(data)
        }
    }
}
