/*
 * Gson model for one position entry, holding the "original" key and its list of "related"
 * positions, with Lombok getters, equality and toString.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class Chemistry0Position {

    @SerializedName("original")
    private String original;

    @SerializedName("related")
    private List<String> positionsList;
}
