package shared;

import lombok.Getter;
import lombok.Setter;

/**
 * One size of an image: its address and its width and height in pixels (null when unknown).
 */
@Getter
@Setter
public class ImageVariant {

    private String url;
    private Integer width;
    private Integer height;
}
