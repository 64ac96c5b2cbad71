/*
 * Final class with only a public no-argument constructor and no other members.
 */
package app.core;

public final class Constants2
{
  public Constants2() {}
}
