package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ShareCompat;

/**
 * Share intents, through ShareCompat.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** Starts a share intent: set the type and content, then create the chooser intent. */
    public static final class Builder {

        private Builder() {
        }

        public static ShareCompat.IntentBuilder from(Activity activity) {
            return new ShareCompat.IntentBuilder(activity);
        }

        public static ShareCompat.IntentBuilder from(Context context) {
            return new ShareCompat.IntentBuilder(context);
        }
    }
}
