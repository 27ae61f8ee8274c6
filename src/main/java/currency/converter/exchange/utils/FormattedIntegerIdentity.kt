package currency.converter.exchange.utils

import callbacks.RatingCallback
import kotlin.jvm.internal.Lambda

internal object FormattedIntegerIdentity : Lambda<Any?>(1), RatingCallback {
    /**
     * Returns the value unchanged; a null or non-String value throws.
     */
    override fun invoke(value: Any?): Any? = value as String
}
