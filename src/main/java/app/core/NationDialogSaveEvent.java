/*
 * Event carrying the chosen CountryFilterModel; Lombok supplies the constructor, getter, equality
 * and toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class NationDialogSaveEvent {
    private CountryFilterModel nation;
}
