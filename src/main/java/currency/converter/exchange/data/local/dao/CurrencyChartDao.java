package currency.converter.exchange.data.local.dao;

import androidx.room.z_2;

import o3.f_2;

import window.WindowController;

/**
 * Holds the database and the adapters built for it. Every adapter is bound to this DAO instance
 * and its database at construction.
 */
public final class CurrencyChartDao {
    public final z_2 database;
    public final o3.b_2 insertAdapter;
    public final f_2 deleteAdapter;
    public final WindowController typeConverter = new WindowController(11);

    public CurrencyChartDao(z_2 database) {
        this.database = database;
        this.insertAdapter = new o3.b_2(this, database, 7);
        this.deleteAdapter = new f_2(this, database, 1);
    }

}
