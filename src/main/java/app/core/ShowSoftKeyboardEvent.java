/*
 * Event carrying one View anchor; Lombok generates its constructor, getter, equals, hashCode and
 * toString.
 */
package app.core;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class ShowSoftKeyboardEvent {
    private View anchor;
}
