/*
 * Pairs a list of selectable items with a CaptureCallback; isEnabled asks the callback on every
 * call instead of keeping a copy.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.List;

public final class ItemSelection {
  private final List<SelectableItem> items;
  private final CaptureCallback state;

  public ItemSelection(@NonNull List<SelectableItem> items, @NonNull CaptureCallback state) {
    this.items = items;
    this.state = state;
  }

  @NonNull
  List<SelectableItem> getItems() {
    return items;
  }

  boolean isEnabled() {
    return state.isEnabled();
  }
}
