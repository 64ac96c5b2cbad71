/*
 * Declares a track's name, type and format-support queries, plus static helpers for int flag
 * fields. The mask helpers keep only the bits of their argument that are set in a fixed constant,
 * and the combine helpers OR their arguments together.
 */
package app.core;

import android.annotation.SuppressLint;

public interface MediaTrack {

    String getName();

    int getTrackType();
    int supportsFormat(TrackFormat format) throws MediaException;

    int supportsMixedMimeTypeAdaptation() throws MediaException;

    @SuppressLint("WrongConstant")
    static int getSelectionMask(int flags) {
        return flags & 384;
    }

    @SuppressLint("WrongConstant")
    static int combineFlags(int defaultSelectionFlags, int roleFlags, int flags, int language, int title) {
        return defaultSelectionFlags | roleFlags | flags | language | title;
    }

    @SuppressLint("WrongConstant")
    static int getForcedFlag(int selectionFlags) {
        return selectionFlags & 32;
    }

    @SuppressLint("WrongConstant")
    static int getMediaRoleMask(int roleFlags) {
        return roleFlags & 24;
    }

    static int getDefaultFlags(int defaultSelectionFlags) {
        return combineDefaultFlags(defaultSelectionFlags, 0, 0);
    }

    @SuppressLint("WrongConstant")
    static int getHearingImpairedFlag(int hearingImpaired) {
        return hearingImpaired & 64;
    }

    @SuppressLint("WrongConstant")
    static int getAccessibilityMask(int a) {
        return a & 7;
    }

    /**
     * ORs the three arguments with 0 and 128, so getDefaultFlags(1) returns 129.
     */
    static int combineDefaultFlags(int roleFlags, int flags, int language) {
        return combineFlags(roleFlags, flags, language, 0, 128);
    }
}
