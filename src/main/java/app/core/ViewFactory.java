package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A factory for {@link ManagedView}s.
 */
public interface ViewFactory {

  /**
   * Returns a new {@link ManagedView}.
   *
   * @param context The context for the view.
   * @param action The listener handed to the new view.
   * @return The new {@link ManagedView}.
   */
  @NonNull
  ManagedView create(@NonNull Context context, @NonNull ManagedView.Listener action);
}
