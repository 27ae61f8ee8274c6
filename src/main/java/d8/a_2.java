package d8;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin compiler's null-check intrinsics, under the name the app's compiled Java calls them by (R8 moved them
 * here). Each method hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class a_2 {

    private a_2() {
    }

    public static void u(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void x(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void w(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
