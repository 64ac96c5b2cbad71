package x;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A piece of a requirement's paragraph: its text, and the link it opens if it has one.
 */
@Getter
@Setter
public class TextLink {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("link")
    @Expose
    private String link;
}
