/*
 * Fieldless class; Lombok @Data adds equals, hashCode and toString, and instances carry no data.
 */
package app.core;

import lombok.Data;

@Data
public class TrackPlayerApplyChemistryEvent {
}
