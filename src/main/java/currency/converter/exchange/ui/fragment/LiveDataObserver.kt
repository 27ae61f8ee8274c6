package currency.converter.exchange.ui.fragment

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to the given function. */
class LiveDataObserver<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onValue(value)
    }
}
