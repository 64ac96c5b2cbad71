package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Where a position sits on the RPP pitch, as fractions of its width (x) and height (y).
 */
@Getter
@Setter
public class PositionCoordinate {

    @SerializedName("x")
    private Double x;
    @SerializedName("y")
    private Double y;
    @SerializedName("position")
    private String position;
}
