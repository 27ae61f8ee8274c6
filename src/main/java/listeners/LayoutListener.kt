package listeners

import android.view.ViewTreeObserver

/**
 * The layout callback a screen adds to its scrolling list each time it shows its native ad again
 * (the language, car-loan plan and personal result screens).
 *
 * The business plan screen adds the same callback at the same point written out inline, and its
 * body there is empty (`addOnGlobalLayoutListener { }`): the callback takes the layout pass as it
 * comes and changes nothing.
 */
class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
    }
}
