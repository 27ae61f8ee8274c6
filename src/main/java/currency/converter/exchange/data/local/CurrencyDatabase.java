/*
 * Declares the Room database that holds the currency_chart table of CurrencyChartEntity rows at
 * schema version 1, with ChartTypeConverters applied to entity fields that SQLite cannot store
 * directly.
 */
package currency.converter.exchange.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import currency.converter.exchange.data.local.converter.ChartTypeConverters;
import currency.converter.exchange.data.local.dao.CurrencyChartDao;
import currency.converter.exchange.data.local.entity.CurrencyChartEntity;

@Database(entities = {CurrencyChartEntity.class}, version = 1, exportSchema = false)
@TypeConverters({ChartTypeConverters.class})
public abstract class CurrencyDatabase extends RoomDatabase {

    public static volatile Object lock = new Object();

    // Room supplies the implementation that returns this database's DAO.
    public abstract CurrencyChartDao currencyChartDao();

}
