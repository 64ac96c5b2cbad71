package app.core;

/**
 * Abstracts the clock so a fixed or fake time can be supplied.
 */
public interface TimeSource {
  long getTimeMillis();
}
