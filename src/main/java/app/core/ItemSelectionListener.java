package app.core;

import androidx.annotation.NonNull;

/**
 * Callback for a picked item. Both arguments are declared non-null.
 */
public interface ItemSelectionListener {
    void onItemSelected(@NonNull String key, @NonNull SelectedPlayer player);
}
