package core;

import com.google.gson.annotations.SerializedName;

import app.core.StatValue;
import lombok.Getter;

/**
 * A highlight's figure that is a number of coins.
 */
@Getter
public class NumberStatValue extends StatValue {
    @SerializedName("value")
    private float value;
}
