package shared;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * The sizes one image is served in.
 */
@Getter
@Setter
public class ImageVariantList {

    private List<ImageVariant> variants;
}
