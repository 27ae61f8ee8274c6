/*
 * Runs the writes for the currency_chart table: deleting every row, inserting a batch of entities,
 * and replacing the stored histories in one transaction. Each write is passed to
 * CoroutinesRoom.execute, which suspends the caller and runs the work as a Room transaction. The
 * insert adapter turns each entity's rate list and date into column values with
 * ChartTypeConverters before binding.
 */
package currency.converter.exchange.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import currency.converter.exchange.data.local.converter.ChartTypeConverters;
import currency.converter.exchange.data.local.entity.CurrencyChartEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CurrencyChartDao implements CurrencyDAO {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CurrencyChartEntity> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    public final ChartTypeConverters typeConverter = new ChartTypeConverters();

    public CurrencyChartDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CurrencyChartEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id. For
                // example, an entity with id 0 gets a new id, while one with id 7 is stored as 7,
                // and ABORT fails the statement if 7 already exists.
                return "INSERT OR ABORT INTO `currency_chart` (`id`,`code`,`datas`,`timeCreate`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CurrencyChartEntity entity) {
                // Bind positions follow the column order in the INSERT: id, code, datas,
                // timeCreate.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getCode());
                statement.bindString(3, typeConverter.fromDoubleList(entity.getDatas()));
                statement.bindLong(4, typeConverter.fromDate(entity.getTimeCreate()));
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM currency_chart";
            }
        };
    }

    @Override
    public Object deleteCharts(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired for each call and released in the outer
                // finally, after the transaction has ended, so the next delete can reuse it.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCharts(List<CurrencyChartEntity> data, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // All rows go in under one transaction. If any insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                    // batch.
                    insertAdapter.insert(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    // The interface's @Transaction body (delete all, then insert) runs inside one Room transaction.
    @Override
    public Object updateExchangeHistories(List<CurrencyChartEntity> data, Continuation<? super Unit> continuation) {
        // withTransaction suspends until the ExchangeHistoryTransaction block finishes. A failure
        // inside that block rolls back both the delete and the inserts.
        return RoomDatabaseKt.withTransaction(database, new ExchangeHistoryTransaction(this, data), continuation);
    }

}
