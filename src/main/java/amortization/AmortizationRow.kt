package amortization

/** One installment of a loan schedule; [remaining] is the balance left after it. */
data class AmortizationRow(
    @JvmField val installment: Int,
    @JvmField val payment: Double,
    @JvmField val interest: Double,
    @JvmField val principal: Double,
    @JvmField val remaining: Double,
)
