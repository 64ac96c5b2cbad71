package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * The SBC challenge picked as a filter: its id, image and name.
 */
@Getter
@Setter
public class ChallengeParam {
    private String id;
    private String imageUrl;
    private String name;
}
