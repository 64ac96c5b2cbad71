/*
 * Holds one title string, read and set through Lombok accessors.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PsaHeaderItem {

    private String title;
}
