/*
 * Gson-mapped response holding squad content from the JSON key squad_data; Lombok generates the
 * getter, equals, hashCode and toString.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GetSquadResponse {

    @SerializedName("squad_data")
    @Expose
    private SquadContentResponse content;

}
