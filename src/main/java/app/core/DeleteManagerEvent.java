package app.core;

import com.renvevan.model.not_obfuscated.Manager;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Removes the squad's manager, or puts one back; cancel stops the change.
 */
@Getter
@AllArgsConstructor
public class DeleteManagerEvent {
    private Manager manager;
    private boolean cancel;

    public boolean isCleared() {
        return cancel;
    }
}
