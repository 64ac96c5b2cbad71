/*
 * Callback contract for reporting a chosen player with a non-null key.
 */
package app.core;

import androidx.annotation.NonNull;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public interface ItemSelectionListener {
    void onItemSelected(@NonNull String key, @NonNull SearchPlayer player);
}
