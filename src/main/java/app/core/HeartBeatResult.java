/*
 * Value object holding a user-agent string and a list of date strings, returned through hu5's c
 * and b accessors. Both values are required, and the constructor throws NullPointerException on
 * null. Equality accepts any hu5 and compares through its accessors, so it can match other hu5
 * implementations that hold the same values.
 */
package app.core;

import java.util.List;

final class HeartBeatResult extends hu5 {

  private final String userAgent;
  private final List<String> usedDates;

  HeartBeatResult(String userAgent, List<String> usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (usedDates == null) {
      throw new NullPointerException("Null usedDates");
    }
    this.usedDates = usedDates;
  }

  @Override
  public List<String> b() {
    return usedDates;
  }

  @Override
  public String c() {
    return userAgent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof hu5) {
      hu5 that = (hu5) o;
      return (this.userAgent.equals(that.c()))
          && (this.usedDates.equals(that.b()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying by 1000003 before each XOR mixes the fields, so swapping the two values changes
    // the hash.
    h$ *= 1000003;
    h$ ^= userAgent.hashCode();
    h$ *= 1000003;
    h$ ^= usedDates.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent + ", "
        + "usedDates=" + usedDates
        + "}";
  }
}
