/*
 * Callback for cue updates; implementers must supply onCueAction, while onCues defaults to doing
 * nothing.
 */
package app.core;

import java.util.List;

public interface CueListener {
  @Deprecated
  default void onCues(List<ac2> cues) {}

  void onCueAction(CueAction action);
}
