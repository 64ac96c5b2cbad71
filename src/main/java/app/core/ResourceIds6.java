/*
 * Three public int constants with fixed values, and no other members.
 */
package app.core;

public final class ResourceIds6 {
  public static final int firstResourceId = 2131427330;
  public static final int secondResourceId = 2131427374;
  public static final int thirdResourceId = 2131427386;
}
