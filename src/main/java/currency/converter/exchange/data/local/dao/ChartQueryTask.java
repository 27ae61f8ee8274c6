/*
 * Reads every row of a prepared chart query into entities. It looks up the four column positions
 * once and decodes the stored JSON list and milliseconds through the DAO's converter. The cursor
 * is closed whether or not reading fails.
 */
package currency.converter.exchange.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import currency.converter.exchange.data.local.entity.CurrencyChartEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a prepared SELECT on currency_chart and turns each row into an entity; the rate list and
 * the date go back through the DAO's type converter. Called again on every change of the table.
 */
public final class ChartQueryTask implements Callable<List<CurrencyChartEntity>> {
    private final CurrencyChartDao chartDao;
    private final RoomSQLiteQuery query;

    public ChartQueryTask(CurrencyChartDao chartDao, RoomSQLiteQuery query) {
        this.chartDao = chartDao;
        this.query = query;
    }

    @Override
    public List<CurrencyChartEntity> call() {
        // false asks Room not to copy the cursor first, and no cancellation signal is given.
        Cursor cursor = DBUtil.query(chartDao.database, query, false, null);
        try {
            // A missing column throws here, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int datasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datas");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeCreate");
            // Presized to the row count, so the list never grows while rows are added.
            List<CurrencyChartEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CurrencyChartEntity entity = new CurrencyChartEntity();
                entity.setId(cursor.getInt(idIndex));
                entity.setCode(cursor.getString(codeIndex));
                entity.setDatas(chartDao.typeConverter.toDoubleList(cursor.getString(datasIndex)));
                // The column is read as a long and handed to toDate, which wraps it in a Date.
                entity.setTimeCreate(chartDao.typeConverter.toDate(cursor.getLong(timeIndex)));
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    // The flow may run the query many times, so the pooled statement goes back only when this
    // task is collected.
    @Override
    protected void finalize() {
        query.release();
    }
}
