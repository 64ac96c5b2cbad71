/*
 * Gson model of a price response with three nullable price strings and an update stamp, read from
 * the JSON keys LCPrice, LCPrice2, LCPrice3 and updatedon. Lombok generates the getters, equality,
 * toString and the no-argument constructor.
 */
package app.core;

import androidx.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class PlayerPriceResponse {

    @SerializedName("LCPrice")
    @Expose
    @Nullable
    private String lcPrice;
    @SerializedName("LCPrice2")
    @Expose
    @Nullable
    private String lcPrice2;
    @SerializedName("LCPrice3")
    @Expose
    @Nullable
    private String lcPrice3;
    @SerializedName("updatedon")
    @Expose
    @Nullable
    private String updatedOn;

}
