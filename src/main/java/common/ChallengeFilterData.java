package common;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A challenge offered in the challenge filter list: its id, name and icon (a full address or an
 * image name for the challenge image template).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ChallengeFilterData {
    private String id;
    private String name;
    private String iconUrl;
}
