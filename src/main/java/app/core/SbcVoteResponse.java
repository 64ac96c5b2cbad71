/*
 * Carries one string field, data, filled by Gson from the JSON key "data", with Lombok generating
 * its getter, toString, equals and hashCode.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class SbcVoteResponse {
    @Expose
    @SerializedName("data")
    private String data;
}
