package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * A custom tab for the web sign-in. It is started through an activity result launcher, so the page
 * the sign-in returns to (returnHost + returnPath, with its login code) comes back as the result's
 * data.
 */
public class CustomTab {

    public static final String EXTRA_RETURN_HOST = "CustomTab.extra.return.host";
    public static final String EXTRA_RETURN_PATH = "CustomTab.extra.return.path";

    public final Intent intent;

    private CustomTab(CustomTabsIntent customTabsIntent) {
        this.intent = customTabsIntent.intent;
    }

    public void launch(ActivityResultLauncher<Intent> launcher, Uri url, String returnHost, String returnPath) {
        intent.setData(url);
        intent.putExtra(EXTRA_RETURN_HOST, returnHost);
        intent.putExtra(EXTRA_RETURN_PATH, returnPath);
        launcher.launch(intent);
    }

    public static class Builder {
        private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        public CustomTab build() {
            return new CustomTab(builder.build());
        }
    }
}
