package common;

import com.renvevan.model.not_obfuscated.Manager;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A manager tapped in the manager picker.
 */
@Getter
@AllArgsConstructor
public class ManagerSelectedEvent {
    private Manager manager;
}
