/*
 * Pairs per-index renderer and selection entries with a timeline and an optional manifest, and
 * checks whether two such snapshots match index by index. All fields are final, and the
 * constructor copies the selections array, so later writes to the caller's array do not show here.
 */
package app.core;

import androidx.annotation.Nullable;

import app.core.eod;
import app.core.uga;

public final class SelectionState {

    public final uga[] renderers;
    public final Selection2[] selections;
    public final eod timeline;
    @Nullable
    public final Object manifest;

    public final int rendererCount;

    public SelectionState(
            uga[] renderers,
            Selection2[] selections,
            eod timeline,
            @Nullable Object manifest) {
        this.renderers = renderers;
        this.selections = selections.clone();
        this.timeline = timeline;
        this.manifest = manifest;
        rendererCount = renderers.length;
    }

    /**
     * 长度相同且每个位置都等价时返回 true。
     */
    public boolean isEquivalentTo(@Nullable SelectionState other) {
        if (other == null || other.selections.length != selections.length) {
            return false;
        }
        for (int i = 0; i < selections.length; i++) {
            if (!isRendererEquivalent(other, i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRendererEquivalent(@Nullable SelectionState other, int index) {
        if (other == null) {
            return false;
        }
        // An index matches only when both the renderer and the selection there compare equal by
        // ByteUtil.areEqual.
        return ByteUtil.areEqual(renderers[index], other.renderers[index])
                && ByteUtil.areEqual(selections[index], other.selections[index]);
    }

    /**
     * A null entry means there is no renderer at that index; the index must lie within the
     * renderers array.
     */
    public boolean hasRenderer(int rendererIndex) {
        return renderers[rendererIndex] != null;
    }
}
