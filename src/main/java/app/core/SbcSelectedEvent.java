/*
 * Event carrying a set id, name and image plus a challenge id. Because every field is final,
 * Lombok's Data gives getters but no setters, along with equals, hashCode and toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class SbcSelectedEvent {

    private final String setId;

    private final String setName;

    private final String setImage;

    private final Long challengeId;
}
