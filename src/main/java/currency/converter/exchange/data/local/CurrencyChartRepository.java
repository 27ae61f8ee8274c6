/*
 * Reads and replaces stored currency chart rows for one database. Writes go to a
 * CurrencyRepository built on this DAO. Reads come back as a Flow that Room runs again whenever
 * the currency_chart table changes, using the DAO's database to track those changes.
 */
package currency.converter.exchange.data.local;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import currency.converter.exchange.data.local.dao.ChartQueryTask;
import currency.converter.exchange.data.local.dao.CurrencyChartDao;
import currency.converter.exchange.data.local.entity.CurrencyChartEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class CurrencyChartRepository {

    public final CurrencyChartDao chartDao;

    public CurrencyChartRepository(CurrencyDatabase db) {
        chartDao = db.currencyChartDao();
    }

    /**
     * Returns the COROUTINE_SUSPENDED marker when the delegated call suspends, so the caller's
     * continuation resumes later. Otherwise the update has already finished and Unit is returned.
     */
    public final Object updateExchangeHistories(ArrayList apiResult, Continuation continuation) {
        Object updateTransaction = new CurrencyRepository(chartDao).updateExchangeHistories(apiResult, continuation);
        if (updateTransaction == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateTransaction;
        }
        return Unit.INSTANCE;
    }

    public final Flow<List<CurrencyChartEntity>> observeChart(String currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        CurrencyChartDao currencyChartDao = chartDao;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM currency_chart WHERE code = ?", 1);
        acquire.bindString(1, currencyCode);
        String[] tableNames = {"currency_chart"};
        ChartQueryTask queryTask = new ChartQueryTask(currencyChartDao, acquire);
        // false keeps each query out of a transaction. tableNames lists the table whose changes
        // cause a new emission; for example, observeChart("EUR") emits the EUR rows again after
        // any insert or delete in currency_chart.
        return CoroutinesRoom.createFlow(currencyChartDao.database, false, tableNames, queryTask);
    }

}
