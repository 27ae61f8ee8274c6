package listeners

import android.view.ViewTreeObserver

/**
 * The layout callback a screen adds to its scrolling list each time it shows its native ad again:
 * kind 4 LanguageActivity, 6 CarLoanPlanActivity, 7 PersonalResultActivity.
 *
 * The business plan screen adds the same callback at the same point written out inline, and its
 * body there is empty (`addOnGlobalLayoutListener { }`): the callback takes the layout pass as it
 * comes and changes nothing on any kind.
 */
class LayoutListener(private val target: Any, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
    }
}
