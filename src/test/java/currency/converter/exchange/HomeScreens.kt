package currency.converter.exchange

import android.content.Intent
import currency.converter.exchange.ui.activity.HomeActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Opens Home for a test (created, started, resumed) and closes every Home it opened once the test
 * ends (those the test has not closed itself): Home's tabs observe app-wide rate data, so a Home
 * left open would be fed by later tests.
 */
class HomeScreens : ExternalResource() {

    private val opened = mutableListOf<ActivityController<HomeActivity>>()

    fun open(intent: Intent? = null): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { opened += it }

    override fun after() {
        opened.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }
}
