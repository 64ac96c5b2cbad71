/*
 * Gson model holding only the "success" flag; the Boolean stays null when the JSON has no such
 * key.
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
public class GenericResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;
}
