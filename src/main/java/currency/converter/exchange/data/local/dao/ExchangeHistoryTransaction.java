package currency.converter.exchange.data.local.dao;

import java.util.List;

import kd.l_2;

import kotlin.coroutines.Continuation;

/**
 * Bundles a DAO and a history list so the update can run later as one call that takes only the
 * continuation.
 */
public final class ExchangeHistoryTransaction implements l_2 {
    public final CurrencyChartDao chartDao;
    public final List histories;

    public ExchangeHistoryTransaction(CurrencyChartDao chartDao, List histories) {
        this.chartDao = chartDao;
        this.histories = histories;
    }

    @Override
    public final Object invoke(Object continuation) {
        return CurrencyChartDaoDefaults.updateExchangeHistories(this.chartDao, this.histories, (Continuation) continuation);
    }
}
