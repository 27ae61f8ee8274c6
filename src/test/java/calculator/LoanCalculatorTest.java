/*
 * Checks LoanCalculator's payment and totals against hand-worked annuity figures, once with
 * monthly and once with yearly timing.
 */
package calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Annuity figures worked out by hand: payment = P·r·(1+r)^n / ((1+r)^n − 1). */
public class LoanCalculatorTest {

    /**
     * Half a cent, so each expected value need only be right to the nearest cent.
     */
    private static final double CENT = 0.005;

    @Test
    public void monthlyTimingSplitsTheYearlyRateOverTwelveMonths() {
        // 1000 at 12% for 12 months: r = 0.01, (1.01)^12 = 1.126825, payment = 11.268250 / 0.126825.
        LoanCalculator loan = new LoanCalculator(1000.0, 12f, 12, "monthly");
        loan.calculate();
        assertEquals(88.85, loan.getMonthlyPayment(), CENT);
        // Twelve payments of 88.8488 make 1066.185, and 66.185 is that less the 1000 principal.
        assertEquals(1066.19, loan.totalPayment(), CENT);
        assertEquals(66.19, loan.totalInterest(), CENT);
    }

    @Test
    public void yearlyTimingUsesTheWholeRatePerPeriod() {
        // 10000 at 10% for 5 yearly payments: r = 0.1, (1.1)^5 = 1.61051, payment = 1610.51 / 0.61051.
        LoanCalculator loan = new LoanCalculator(10000.0, 10f, 5, "yearly");
        loan.calculate();
        assertEquals(2637.97, loan.getMonthlyPayment(), CENT);
        // Five payments of 2637.975 make 13189.874, and 3189.874 is that less the 10000 borrowed.
        assertEquals(13189.87, loan.totalPayBackAmount(), CENT);
        assertEquals(3189.87, loan.totalAmount(), CENT);
    }
}
