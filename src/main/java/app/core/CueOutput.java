/*
 * Receives updated cue lists, and a separate signal when cues are cleared.
 */
package app.core;

import java.util.List;

public interface CueOutput {

    void onCuesUpdated(List<Countable> cues);

    void onCuesCleared();
}
