package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Gradient and stroke settings read from JSON. Colors stay strings and are not parsed here.
 */
@Getter
@EqualsAndHashCode
@ToString
public class RareTypeDrawable {

    @JsonKey("angle")
    private int angle;

    @JsonKey("startColor")
    private String startColor;

    @JsonKey("centerColor")
    private String centerColor;

    @JsonKey("endColor")
    private String endColor;

    @JsonKey("strokeWidth")
    private int strokeWidth;

    @JsonKey("strokeColor")
    private String strokeColor;
}
