/*
 * Routes a finished star rating: a rating below 4 opens the feedback screen, while 4 and up shows
 * the rating prompt.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import currency.converter.exchange.ui.activity.FeedbackActivity
import rating.RatingPrompt

internal class RatingResultCallback(
    private val fragment: Fragment,
) : (Int) -> Unit {
    override fun invoke(finalRating: Int) {
        // For example, a rating of 3 goes to feedback, while 4 or 5 goes to RatingPrompt.
        if (finalRating < 4) {
            val intent = Intent(fragment.requireContext(), FeedbackActivity::class.java)
            fragment.startActivity(intent)
        } else {
            RatingPrompt.show(fragment.requireContext())
        }
    }
}
