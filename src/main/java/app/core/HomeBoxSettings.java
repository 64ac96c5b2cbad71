package app.core;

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

    @JsonName("randomize")
    @ApiField
    private Boolean randomize;

    @JsonName("show_text")
    @ApiField
    private Boolean showText;

    @JsonName("images")
    @ApiField
    private List<String> images;

    @JsonName("static_image")
    @ApiField
    private String staticImage;
}
