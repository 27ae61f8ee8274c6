/*
 * Lets Room store chart rows: Gson writes the rate list as JSON text and reads it back with its
 * element type. Dates travel as epoch milliseconds, and null stays null both ways.
 */
package currency.converter.exchange.data.local.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

/**
 * Room type converters of the currency_chart table: the rate list is stored as a JSON array
 * (TEXT column) and the creation date as epoch milliseconds (INTEGER column).
 */
public final class ChartTypeConverters {

    private final Gson gson = new Gson();

    @TypeConverter
    public String fromDoubleList(List<Double> values) {
        return gson.toJson(values);
    }

    @TypeConverter
    public List<Double> toDoubleList(String json) {
        // The TypeToken carries List<Double>, which the erased Class of a plain List could not.
        return gson.fromJson(json, new TypeToken<List<Double>>() { }.getType());
    }

    @TypeConverter
    public Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
