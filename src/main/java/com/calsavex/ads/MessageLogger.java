package com.calsavex.ads;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class that serves as our diagnostics.
 *
 */
public class MessageLogger {
  /**
   * Levels passed along with a message; the network request threads log at COLLECT_REPORT.
   */
  public static final int COLLECT_REPORT = 3;
  public static final int DEBUG = 1;
  public static final int ERROR = 2;
  public static final int INFO = 0;

  public static final int BUFFER_SIZE = 40000;
  public static final String TAG = "MessageLogger";
  private final StringBuffer buffer = new StringBuffer();
  private final DateFormat dateFormatter =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZZZZZ", Locale.getDefault());

  public void clear() {
    if (buffer.length() > 0) {
      buffer.setLength(0);
    }
  }

  /**
   * Get string
   *
   * @return string stored in StringBuffer
   */
  public String getString() {
    return buffer.toString();
  }

  /**
   * Adds string to StringBuffer
   *
   * @param message new string
   */
  public synchronized void log(String message) {
    // Each entry is a bracketed local timestamp with zone offset, then the message, then a blank
    // line.
    String timestamp = "[" + dateFormatter.format(new Date()) + "]";
    buffer.append(timestamp).append(" ").append(message).append(System.lineSeparator()).append(System.lineSeparator());

    // keep only the newest BUFFER_SIZE characters, marking the cut at the start
    if (buffer.length() >= BUFFER_SIZE) {
      // Reversing first lets setLength drop the oldest characters; e.g. at 40050 characters the
      // first 50 go. The marker, appended reversed, ends up leading, so the buffer stays slightly
      // over BUFFER_SIZE and every later log trims again.
      buffer.reverse();
      buffer.setLength(BUFFER_SIZE);
      buffer.append(System.lineSeparator()).append("................   ");
      buffer.reverse();
    }
  }
}
