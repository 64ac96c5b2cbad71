package app.core

/** Interface for emitting values to a sink. */
public fun interface Sink<in T> {
  /** Emits a value to the sink. */
  public fun accept(value: T)
}
