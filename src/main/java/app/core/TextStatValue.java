package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A highlight's figure shown as plain text.
 */
@Getter
public class TextStatValue extends StatValue {
    @SerializedName("value")
    private String text;
}
