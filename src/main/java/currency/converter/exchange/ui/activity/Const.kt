package currency.converter.exchange.ui.activity

/** Keys shared by the currency pickers and the screens that open them. */
object Const {
    /** Result extra of the pickers: the code of the currency picked. */
    const val CURRENCY_SELECTED = "currency_selected"
}
