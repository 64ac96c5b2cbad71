/*
 * Gson model for a gradient with a stroke: an angle, start, centre and end colour strings, a
 * stroke width and a stroke colour, with generated getters and value equality; absent numeric keys
 * stay 0.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RareTypeDrawable {

    @SerializedName("angle")
    private int angle;

    @SerializedName("startColor")
    private String startColor;

    @SerializedName("centerColor")
    private String centerColor;

    @SerializedName("endColor")
    private String endColor;

    @SerializedName("strokeWidth")
    private int strokeWidth;

    @SerializedName("strokeColor")
    private String strokeColor;
}
