package app.core;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("id")
    private String id;

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;
}
