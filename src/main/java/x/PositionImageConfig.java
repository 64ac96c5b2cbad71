package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * Where the position animation frames of one game year lie: the frames startIndex up to (not
 * including) endIndex, in files with the extension; tiered positions have a frame set per rating
 * tier.
 */
@Getter
@Setter
public class PositionImageConfig {

    private String path;
    private Integer startIndex;
    private Integer endIndex;
    private List<String> tieredPositions;
    private String extension;
}
