/*
 * Room access to the currency_chart table, pairing a bulk delete with a bulk insert.
 */
package currency.converter.exchange.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import currency.converter.exchange.data.local.entity.CurrencyChartEntity

@Dao
interface CurrencyDAO {

    @Query("DELETE FROM currency_chart")
    suspend fun deleteCharts()

    @Insert
    suspend fun insertCharts(data: List<CurrencyChartEntity>)

    // Replaces all stored chart histories in a single transaction
    @Transaction
    suspend fun updateExchangeHistories(data: List<CurrencyChartEntity>) {
        // Deletion runs first, so an empty list leaves the table empty, and a failed insert rolls
        // back the delete too.
        deleteCharts()
        insertCharts(data)
    }
}
