/*
 * Wraps a DAO and a list of histories as the suspend block that Room's withTransaction runs.
 * invoke passes both to the interface's default updateExchangeHistories body, so that body's
 * delete and insert run inside the open transaction.
 */
package currency.converter.exchange.data.local.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ExchangeHistoryTransaction implements Function1<Continuation<? super Unit>, Object> {
    public final CurrencyChartDao chartDao;
    public final List histories;

    public ExchangeHistoryTransaction(CurrencyChartDao chartDao, List histories) {
        this.chartDao = chartDao;
        this.histories = histories;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return CurrencyDAO.DefaultImpls.updateExchangeHistories(this.chartDao, this.histories, continuation);
    }
}
