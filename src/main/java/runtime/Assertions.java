package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin compiler's null-check intrinsics, under the name the app's compiled Java calls them by (R8 moved them
 * here). Each method hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
