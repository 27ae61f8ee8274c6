package currency.converter.exchange.data.local;

import android.content.Context;

import androidx.room.d_2;
import androidx.room.e0_2;
import androidx.room.n_2;

import currency.converter.exchange.data.local.dao.CurrencyChartDao;

import d8.a_2;

import g3.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t2.f_2;

@SuppressWarnings("ALL")
public final class CurrencyDatabase_Impl extends CurrencyDatabase {
  public static final int DEFAULT_VALUE = 0;
  public volatile CurrencyChartDao _currencyChartDao;

  /**
   * Registers only the currency_chart table, with empty shadow-table and view maps. A new table
   * has to be listed here as well.
   */
  @Override
  public final n_2 d() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    return new n_2(this, _shadowTablesMap, _viewTables, "currency_chart");
  }

  @Override
  public final f_2 e(final d_2 config) {
    final e0_2 _openCallback = new e0_2(config, new j_2(this, 1, 1), "5565db002ed06c5daf71b041b9e73e26",
        "526d6e69024d65019494bf9c798f4fb6");
    final Context _context = config.a;
    a_2.x(_context, "context");
    final t2.d_2 _sqliteConfig = new t2.d_2(_context, config.b, _openCallback, false);
    return config.c.f(_sqliteConfig);
  }

  /**
   * Always returns a new empty list, whatever specs map is passed in.
   */
  @Override
  public final List f(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Always returns a new empty set.
   */
  @Override
  public final Set h() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map i() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(CurrencyChartDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Lazily creates one DAO per database using double-checked locking on this. The field is
   * volatile, so the unlocked read sees a fully constructed DAO.
   */
  @Override
  public final CurrencyChartDao currencyChartDao() {
    if (_currencyChartDao != null) {
      return _currencyChartDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two callers racing past the first check still create
        // only one DAO.
        if(_currencyChartDao == null) {
          _currencyChartDao = new CurrencyChartDao(this);
        }
        return _currencyChartDao;
      }
    }
  }
}
