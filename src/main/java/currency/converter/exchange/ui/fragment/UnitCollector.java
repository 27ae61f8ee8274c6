package currency.converter.exchange.ui.fragment;

import dd.UnitValue;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that ignores every emitted value.
 */
public final class UnitCollector implements FlowCollector {
    public static final UnitCollector instance = new UnitCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not a UnitValue makes this cast throw ClassCastException.
        UnitValue unitValue = (UnitValue) value;
        return UnitValue.INSTANCE;
    }
}
