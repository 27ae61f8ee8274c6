package locale

import android.content.Context
import android.content.ContextWrapper

/** The base context of a screen, configured with the chosen language. */
class LocaleContextWrapper(base: Context) : ContextWrapper(base)
