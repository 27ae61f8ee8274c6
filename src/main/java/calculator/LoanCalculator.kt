/*
 * Works out the level payment of an amortised loan and the totals derived from it. Every total
 * reads the payment stored by calculate, so until calculate runs they are zero and the interest is
 * minus the amount.
 */
package calculator

import kotlin.math.pow

/**
 * Annuity loan: equal payments over [termMonths] periods. [paymentTiming] is "monthly" or
 * "yearly" and must agree with the period count the caller passes (a yearly loan of 5 years
 * passes 5, a monthly one 60). Call [calculate] before reading the results.
 */
class LoanCalculator(
    private val amount: Double,
    private val annualInterestRate: Float,
    private val termMonths: Int,
    private val paymentTiming: String,
) {
    /** Payment per period (per year for the yearly timing). */
    var monthlyPayment: Double = 0.0
        private set

    /** Same value as [monthlyPayment]. */
    val monthlyPay: Double
        get() = monthlyPayment

    fun calculate() {
        // Rate per period: the yearly percentage, split over 12 months for the monthly timing.
        val periodRate = if (paymentTiming == "yearly") {
            annualInterestRate.toDouble() / 100
        } else {
            // Any timing other than exactly "yearly" takes this monthly rate.
            annualInterestRate.toDouble() / 12 / 100
        }
        // P·r·(1+r)^n / ((1+r)^n − 1), in the same order as the schedule of PersonalDetailActivity.
        // For 1000 at 12% over 12 months, r = 0.01 and the payment is about 88.85.
        monthlyPayment = (1 + periodRate).pow(termMonths) * periodRate * amount /
            ((1 + periodRate).pow(termMonths) - 1)
    }

    /** All payments over the term. */
    fun totalPayment(): Double = monthlyPayment * termMonths

    /**
     * Same as totalPayment; for the example of 1000 at 12% over 12 months, this is about 1066.19
     * in all, so totalInterest is about 66.19.
     */
    fun totalPayBack(): Double = totalPayment()

    /**
     * Another name for the same total.
     */
    fun totalPayBackAmount(): Double = totalPayment()

    /** What the payments add on top of the amount borrowed. */
    fun totalInterest(): Double = totalPayment() - amount

    /** The total shown beside the pay-back amount on the business plan: the interest. */
    fun totalAmount(): Double = totalInterest()
}
