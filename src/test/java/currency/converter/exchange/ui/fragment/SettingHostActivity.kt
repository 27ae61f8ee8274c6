package currency.converter.exchange.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import currency.converter.exchange.R

/** Test-only host for the Settings tab until Home hosts it on main. */
class SettingHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_CurrencyConverter)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        supportFragmentManager.beginTransaction().add(container.id, SettingFragment(), "setting").commitNow()
    }
}
