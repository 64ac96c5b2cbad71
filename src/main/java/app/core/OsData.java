/*
 * Value object describing the OS: a release string, a code name and a rooted flag, returned
 * through ilc.c's d, c and b accessors. Both strings are required, and the constructor throws
 * NullPointerException on null. Equality accepts any ilc.c and compares all three values through
 * its accessors. The hash mixes the fields with the same 1000003 multiply-and-XOR steps.
 */
package app.core;

final class OsData extends ilc.c {

  private final String osRelease;
  private final String osCodeName;
  private final boolean rooted;

  OsData(String osRelease, String osCodeName, boolean isRooted) {
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.rooted = isRooted;
  }

  @Override
  public boolean b() {
    return rooted;
  }

  @Override
  public String c() {
    return osCodeName;
  }

  @Override
  public String d() {
    return osRelease;
  }

  @Override
  public String toString() {
    return "OsData{"
        + "osRelease=" + osRelease + ", "
        + "osCodeName=" + osCodeName + ", "
        + "isRooted=" + rooted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ilc.c) {
      ilc.c that = (ilc.c) o;
      return (this.osRelease.equals(that.d()))
          && (this.osCodeName.equals(that.c()))
          && (this.rooted == that.b());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= osRelease.hashCode();
    h$ *= 1000003;
    h$ ^= osCodeName.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= rooted ? 1231 : 1237;
    return h$;
  }

}
