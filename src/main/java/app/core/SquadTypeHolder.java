/*
 * Immutable wrapper around one SquadType, set by the Lombok constructor and read through its
 * getter.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SquadType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public class SquadTypeHolder {
    private final SquadType squadType;
}
