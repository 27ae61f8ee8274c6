/*
 * Room row storing one currency code's list of chart values and its creation time; id defaults to
 * 0 so Room generates the key on insert.
 */
package currency.converter.exchange.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Keep
@Entity(tableName = "currency_chart")
data class CurrencyChartEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var code: String = "",
    var datas: List<Double> = listOf(),
    var timeCreate: Date = Date()
): Serializable
