package currency.converter.exchange.data.local;

import androidx.room.f0_2;

import currency.converter.exchange.data.local.dao.CurrencyChartDao;

import d8.a_2;

import dd.d_2;

import task.UpdateExchangeHistoriesTask;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.b0_2;
import kotlinx.coroutines.l0_2;

/**
 * Reads and writes currency chart rows through the DAO of the database given at construction.
 */
public final class CurrencyChartRepository {

    public final CurrencyChartDao chartDao;

    public CurrencyChartRepository(CurrencyDatabase db) {
        chartDao = db.currencyChartDao();
    }

    /**
     * If the work suspends, the suspension marker is passed back so the caller suspends too. Any
     * other outcome means the work finished, and a fixed result is returned instead of the work's
     * own value.
     */
    public final Object updateExchangeHistories(ArrayList apiResult, Continuation continuation) {
        Object updateTransaction = a_2.F0(continuation, l0_2.b, new CurrencyRepository$updateExchangeHistories$2(this, apiResult, null));
        if (updateTransaction == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateTransaction;
        }
        return d_2.a;
    }

    public final b0_2 observeChart(String currencyCode) {
        a_2.x(currencyCode, "currencyCode");
        CurrencyChartDao currencyChartDao = chartDao;
        // One bind argument, matching the single ? placeholder.
        f0_2 acquire = f0_2.c(1, "SELECT * FROM currency_chart WHERE code = ?");
        // Bind index 1 is the first placeholder, because indices start at 1.
        acquire.d(1, currencyCode);
        // The query reads only currency_chart, so this is the only table name passed with it.
        String[] tableNames = {"currency_chart"};
        UpdateExchangeHistoriesTask queryTask = new UpdateExchangeHistoriesTask(5, currencyChartDao, acquire);
        return androidx.room.c_2.a(currencyChartDao.database, tableNames, queryTask);
    }

}
