package currency.converter.exchange.ui.fragment

/**
 * The converter list adapter's listener: a row tap opens the currency dialog for that row with
 * this fragment as its host.
 */
class CurrencyListFragment(@JvmField val listener: ConvertFragment)
