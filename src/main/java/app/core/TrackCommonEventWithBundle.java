/*
 * Event object pairing an event name with an Android Bundle of parameters, with Lombok-generated
 * accessors and constructor.
 */
package app.core;

import android.os.Bundle;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class TrackCommonEventWithBundle {
    private String eventName;
    private Bundle bundle;
}
