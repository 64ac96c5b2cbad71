/*
 * Contract for a pausable, resumable, clearable task whose state can be queried.
 */
package app.core;

public interface Task2 {
  boolean isFinished();
  boolean isCancelled();
  void clear();
  boolean isSameAs(Task2 other);
  boolean isStarted();
  boolean isRunning();
  void resume();
  void pause();
}
