/*
 * Source of the current time in milliseconds, kept behind an interface.
 */
package app.core;

public interface Clock2 {

  long currentTimeMillis();
}
