/*
 * Returns its argument unchanged; null or non-String input throws ClassCastException.
 */
package currency.converter.exchange.utils

import kotlin.jvm.internal.Lambda

internal object FormattedIntegerIdentity : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value as String
}
