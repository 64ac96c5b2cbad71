/*
 * Holds an unreduced numerator and denominator pair.
 */
package app.core;

import androidx.annotation.NonNull;

/** A fraction. */
final class Fraction {
  private final long numerator;
  private final long denominator;

  Fraction(long numerator, long denominator) {
    this.numerator = numerator;
    this.denominator = denominator;
  }

  /**
   * Scales to ten-thousandths, truncating toward zero: 1.5 gives 15000/10000 and 0.33333 gives
   * 3333/10000.
   */
  Fraction(double multiplier) {
    this((long) (multiplier * 10_000L), 10_000L);
  }

  long getDenominator() {
    return denominator;
  }

  long getNumerator() {
    return numerator;
  }

  @NonNull
  @Override
  public String toString() {
    return numerator + "/" + denominator;
  }
}
