/*
 * Mutable holder of players split into attack, middle and defence lists. Each list starts empty,
 * so callers can add without a null check.
 */
package core;

import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayerGroups {

    private List<SearchPlayer> attack = new ArrayList<>();
    private List<SearchPlayer> middle = new ArrayList<>();
    private List<SearchPlayer> defence = new ArrayList<>();
}
