package data

/** One row of the language list: the language's own name, its locale code and its flag. */
class LanguageItem(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val flagRes: Int,
)
