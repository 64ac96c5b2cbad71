package app.core;

import com.renvevan.model.not_obfuscated.Squad;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A best-chemistry result kept on the phone for one squad: the squad's id (key) and the squad
 * with the players placed for the best chemistry.
 */
@Getter
@AllArgsConstructor
public class ChemistryData {

    private final String key;
    private final Squad squad;
}
