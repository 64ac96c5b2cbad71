package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A card type of the league icons list: its id, key and shown name.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class CardTypeEntry {

    @JsonName("id")
    private String id;

    @JsonName("key")
    private String key;

    @JsonName("name")
    private String name;
}
