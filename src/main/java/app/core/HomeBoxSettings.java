package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * The home screen's box as the settings response configures it: its images, a fixed image, whether
 * the images are shown in random order and whether the box shows its text.
 */
@Getter
@Setter
public class HomeBoxSettings {

    @SerializedName("randomize")
    @Expose
    private Boolean randomize;

    @SerializedName("show_text")
    @Expose
    private Boolean showText;

    @SerializedName("images")
    @Expose
    private List<String> images;

    @SerializedName("static_image")
    @Expose
    private String staticImage;
}
