/*
 * Holds one currency code with its series of rate values. Gson maps it to JSON through the code
 * and datas keys, and it is Java-serializable. Equality and hashing use both fields.
 */
package currency.converter.exchange.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChartData implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("datas")
    private ArrayList<Double> datas;

    public ChartData(String code, ArrayList<Double> datas) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.datas = datas;
    }

    /**
     * Gson can build instances through this constructor, so a JSON object that lacks a key keeps
     * an empty code or an empty list there.
     */
    public ChartData() {
        this("", new ArrayList<>());

    }

    public final String getCode() {
        return this.code;
    }

    public final ArrayList<Double> getDatas() {
        return this.datas;
    }

    /**
     * Overwrites only the code and leaves the rate list unchanged.
     */
    public final void resetCodeToUsd() {
        code = "USD";
    }

    public final void setDatas(ArrayList<Double> datas) {
        this.datas = datas;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartData)) {
            return false;
        }
        ChartData chartData = (ChartData) other;
        // Two instances are equal only when the codes match and the lists hold equal elements in
        // the same order.
        if (!Intrinsics.areEqual(this.code, chartData.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datas, chartData.datas)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.code.hashCode() * 31;
        return this.datas.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ChartData(code=" + this.code + ", datas=" + this.datas + ")";
    }

}
