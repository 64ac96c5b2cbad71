package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The launcher of the web login. Its answer is the result code and the uri the login page
 * returned to (which carries the login code).
 */
public final class LoginLauncher {

    private LoginLauncher() {
    }

    /**
     * Must be called before the activity is started, like any activity result registration.
     */
    public static ActivityResultLauncher<Intent> register(ComponentActivity activity, Callback callback) {
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> callback.onResult(new Result(result.getResultCode(),
                        result.getData() != null ? result.getData().getData() : null)));
    }

    public interface Callback {
        void onResult(Result result);
    }

    public static final class Result {
        public final int resultCode;
        public final Uri uri;

        public Result(int resultCode, Uri uri) {
            this.resultCode = resultCode;
            this.uri = uri;
        }
    }
}
