/*
 * Maps a capture mode and a videoLength value to a limit. Image capture gives 5 when videoLength
 * is 2 and otherwise 2, or 1 in the strict variant. Video capture gives 3, and any other mode
 * gives 1.
 */
package app.core;

import androidx.annotation.NonNull;

public class CaptureLimits {

    public static int getCaptureLimit(@NonNull r2e.b captureMode, int videoLength) {
        switch (captureMode) {
            case IMAGE_CAPTURE:
                if (videoLength == 2)
                    return 5;
                else
                    return 2;
            case VIDEO_CAPTURE:
                return 3;
        }

        return 1;
    }

    public static int getCaptureLimitStrict(@NonNull r2e.b captureMode, int videoLength) {
        switch (captureMode) {
            case IMAGE_CAPTURE:
                if (videoLength == 2)
                    return 5;
                else
                    return 1;
            case VIDEO_CAPTURE:
                return 3;
        }

        return 1;
    }
}
