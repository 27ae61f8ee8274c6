/*
 * Describes one currency for display and conversion: name, code, unit symbol, icon resource and
 * the last converted value. A bit-mask constructor can fill any of the first four from Indian
 * Rupee defaults, and the shorter constructors pass fixed masks. Every field but iconRes has a
 * setter. equals and hashCode cover all five fields, so any change alters both.
 */
package currency.converter.exchange.model;

import currency.converter.exchange.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyItem implements Serializable {

    private String code;
    private int iconRes;
    private String name;
    private String unit;
    /**
     * Starts at 0.0 in every constructor and changes only through setValueConvert.
     */
    private double valueConvert;

    // Bits of defaultsMask select the default for name (1), code (2), unit (4) and iconRes (8)
    public CurrencyItem(String name, String code, String unit, int iconRes, int defaultsMask) {
        // Defaults are applied before the null checks, so a null argument is accepted only when
        // its bit is set. For example, mask 28 (4 + 8 + 16) lets unit be null and fills in the
        // rupee sign and rupee icon, while a null name still throws. Bit 16 is not read.
        if ((defaultsMask & 1) != 0) {
            name = "Indian Rupee";
        }
        if ((defaultsMask & 2) != 0) {
            code = "INR";
        }
        if ((defaultsMask & 4) != 0) {
            unit = "\u20b9";
        }
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(unit, "unit");
        // iconRes is kept as given unless bit 8 is set, so the no-argument constructor gets the
        // rupee icon even though it passes 0.
        int icon = (defaultsMask & 8) != 0 ? R.drawable.ic_currency_inr : iconRes;
        this.name = name;
        this.code = code;
        this.unit = unit;
        this.iconRes = icon;
        this.valueConvert = 0.0;
    }

    // All defaults: the Indian Rupee item.
    public CurrencyItem() {
        // 31 sets bits 1, 2, 4 and 8, plus 16, which no check reads.
        this(null, null, null, 0, 31);
    }

    // Name and code only (list section headers pass a title and ""); unit and icon are the defaults.
    public CurrencyItem(String name, String code) {
        this(name, code, null, 0, 28);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getName() {
        return this.name;
    }

    // The text searched by the pickers' filter: the currency's display name.
    public final String getDescription() {
        return this.name;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final double getValueConvert() {
        return this.valueConvert;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;

    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setValueConvert(double valueConvert) {
        this.valueConvert = valueConvert;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String code = this.code;
        String unit = this.unit;
        int iconRes = this.iconRes;
        double valueConvert = this.valueConvert;
        StringBuilder sb = new StringBuilder("CurrencyItem(name=");
        sb.append(name);
        sb.append(", code=");
        sb.append(code);
        sb.append(", unit=");
        sb.append(unit);
        sb.append(", iconRes=");
        sb.append(iconRes);
        sb.append(", valueConvert=");
        sb.append(valueConvert);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrencyItem)) {
            return false;
        }

        CurrencyItem currencyItem = (CurrencyItem) other;
        if (!Intrinsics.areEqual(this.name, currencyItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, currencyItem.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, currencyItem.unit)) {
            return false;
        }
        if (this.iconRes != currencyItem.iconRes) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equality consistent with Double.hashCode.
        return Double.compare(this.valueConvert, currencyItem.valueConvert) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier chain over the fields that equals compares. Changing an item
        // while it is in a hash-based set, or is a map key, leaves it stored under its old hash.
        int result = this.name.hashCode() * 31;
        int withCode = (this.code.hashCode() + result) * 31;
        int withUnit = (this.unit.hashCode() + withCode) * 31;
        int withIcon = (this.iconRes + withUnit) * 31;
        return Double.hashCode(this.valueConvert) + withIcon;
    }
}
