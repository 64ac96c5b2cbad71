/*
 * Event that carries updated AdSettings; Lombok's @Data generates its accessors, equals, hashCode
 * and toString.
 */
package app.core;

import lombok.Data;

@Data
public class AdsSettingsUpdatedEvent {

    private AdSettings settings;
}
