package currency.converter.exchange.ui.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that ignores every emitted value.
 */
public final class UnitCollector implements FlowCollector {
    public static final UnitCollector instance = new UnitCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not Unit makes this cast throw ClassCastException.
        Unit unitValue = (Unit) value;
        return Unit.INSTANCE;
    }
}
