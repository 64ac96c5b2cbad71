/*
 * Wraps a CallbackTarget as a window-extensions Function and exposes it through a public final
 * field.
 */
package app.core;

import androidx.window.extensions.core.util.function.Function;

public final class FunctionAdapter implements Function {

  public final CallbackTarget delegate;

  public FunctionAdapter(CallbackTarget delegate) {
    this.delegate = delegate;
  }
}
