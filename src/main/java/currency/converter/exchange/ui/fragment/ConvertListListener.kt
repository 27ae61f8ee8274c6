package currency.converter.exchange.ui.fragment

/**
 * The converter list adapter's listener: a row tap opens the currency dialog for that row with
 * the converter fragment it holds as the dialog's host.
 */
class ConvertListListener(@JvmField val listener: ConvertFragment)
