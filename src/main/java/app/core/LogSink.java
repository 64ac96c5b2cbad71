/*
 * Declares a sink that receives a message with two integer arguments, side and part.
 */
package app.core;

public interface LogSink {
    void log(int side, int part, String msg);
}
