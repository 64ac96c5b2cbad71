/*
 * Single-method callback that receives a non-null string result.
 */
package app.core;

import androidx.annotation.NonNull;

public interface StringCallback2 {

    void onResult(@NonNull String result);
}
