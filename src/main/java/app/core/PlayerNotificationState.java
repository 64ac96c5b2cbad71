/*
 * Holds a term and a price as strings, with Lombok constructor and accessors.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class PlayerNotificationState {

    private String term;
    private String price;
}
