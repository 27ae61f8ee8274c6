/*
 * Implements the abstract database for Room. It builds the SQLite open helper and describes the
 * currency_chart table so Room can create, drop and validate it. It also registers that table with
 * the invalidation tracker that observing flows depend on. The DAO is created lazily and cached
 * for each database instance. OpenDelegate receives the helper's lifecycle callbacks. On open it
 * stores the connection and starts invalidation tracking before any user callback runs.
 */
package currency.converter.exchange.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import currency.converter.exchange.data.local.dao.CurrencyChartDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("ALL")
public final class CurrencyDatabase_Impl extends CurrencyDatabase {
  public static final int DEFAULT_VALUE = 0;
  public volatile CurrencyChartDao _currencyChartDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Tracking currency_chart is what makes a Room flow over that table emit again after inserts
    // or deletes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "currency_chart");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The version given to OpenDelegate and the two hash strings let Room compare the stored
    // schema with this one on open. A changed schema under the same version makes Room reject the
    // database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this, 1), "5565db002ed06c5daf71b041b9e73e26",
        "526d6e69024d65019494bf9c798f4fb6");
    final Context _context = config.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(config.name).callback(_openCallback).build();
    // The configured factory creates the actual helper, using config.name as the database name.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO needs no type converters supplied from outside, hence the empty list.
    _typeConvertersMap.put(CurrencyChartDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final CurrencyChartDao currencyChartDao() {
    // Double-checked locking. The volatile read skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads from each creating one.
    if (_currencyChartDao != null) {
      return _currencyChartDao;
    } else {
      synchronized(this) {
        if(_currencyChartDao == null) {
          _currencyChartDao = new CurrencyChartDao(this);
        }
        return _currencyChartDao;
      }
    }
  }
  @Override
  public void clearAllTables() {
    // Clearing does disk work, so Room throws if this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `currency_chart`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the delete throws, and without setTransactionSuccessful the
      // delete is rolled back.
      super.endTransaction();
      // After the transaction, a full WAL checkpoint moves pending pages into the main file and
      // VACUUM then shrinks it. SQLite cannot VACUUM inside a transaction, hence the inTransaction
      // check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Creates, drops and checks the schema of this version: the one table currency_chart, whose
   * rate list (JSON text) and creation date (epoch milliseconds) go through ChartTypeConverters.
   */
  static final class OpenDelegate extends RoomOpenHelper.Delegate {
    private final CurrencyDatabase_Impl database;

    OpenDelegate(CurrencyDatabase_Impl database, int version) {
      super(version);
      this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
      // id is AUTOINCREMENT, so SQLite never hands out an id that was used before, even after rows
      // are deleted.
      db.execSQL("CREATE TABLE IF NOT EXISTS `currency_chart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `datas` TEXT NOT NULL, `timeCreate` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `currency_chart`");
      // Registered callbacks hear about the destructive drop after the table is already gone.
      final List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
      if (_callbacks != null) {
        for (RoomDatabase.Callback _callback : _callbacks) {
          _callback.onDestructiveMigration(db);
        }
      }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
      final List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
      if (_callbacks != null) {
        for (RoomDatabase.Callback _callback : _callbacks) {
          _callback.onCreate(db);
        }
      }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
      // The connection is stored before the invalidation tracker is set up on it, and both happen
      // before the user onOpen callbacks.
      database.mDatabase = db;
      database.internalInitInvalidationTracker(db);
      final List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
      if (_callbacks != null) {
        for (RoomDatabase.Callback _callback : _callbacks) {
          _callback.onOpen(db);
        }
      }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
      final HashMap<String, TableInfo.Column> _columns = new HashMap<>(4);
      // Column arguments are the name, the SQL type, the not-null flag and the primary-key
      // position (1 only for id, 0 for the rest), with no default value.
      _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columns.put("datas", new TableInfo.Column("datas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columns.put("timeCreate", new TableInfo.Column("timeCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final TableInfo _info = new TableInfo("currency_chart", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
      final TableInfo _existing = TableInfo.read(db, "currency_chart");
      // Any difference in columns, types, nullability, key position, foreign keys or indices fails
      // validation. The message then shows both the expected and the found table.
      if (!_info.equals(_existing)) {
        return new RoomOpenHelper.ValidationResult(false, "currency_chart(CurrencyChartEntity).\n"
            + " Expected:\n" + _info + "\n"
            + " Found:\n" + _existing);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
