package currency.converter.exchange.data.local;

import androidx.room.z_2;

import currency.converter.exchange.data.local.dao.CurrencyChartDao;

/**
 * Room database whose only data access object is the currency chart DAO.
 */
public abstract class CurrencyDatabase extends z_2 {

    public static volatile Object lock = new Object();

    public abstract CurrencyChartDao currencyChartDao();

}
