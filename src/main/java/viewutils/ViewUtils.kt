/*
 * @JvmName exposes this to Java as ViewUtils.setSafeClickListener(view, handler); each click that
 * DebouncedClickListener passes on calls onSafeClick with the receiving view.
 */
@file:JvmName("ViewUtils")

package viewutils

import android.view.View
import app.helpers.DebouncedClickListener

/** Click listener that ignores a click coming within 500 ms of the previous one. */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick() {
            onSafeClick(this@setSafeClickListener)
        }
    })
}
