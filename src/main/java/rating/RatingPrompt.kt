/*
 * Formats the store-page string resource with this app's package name and opens it for viewing; if
 * no app handles it, startActivity throws ActivityNotFoundException.
 */
package rating

import android.content.Context
import android.content.Intent
import android.net.Uri
import currency.converter.exchange.R

/** Where a rating of 4 or 5 stars goes: the app's page in the store. */
object RatingPrompt {
    @JvmStatic
    fun show(context: Context) {
        val storePage = context.getString(R.string.store_page_url, context.packageName)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)))
    }
}
