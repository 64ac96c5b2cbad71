/*
 * A named list of strings, with Lombok accessors.
 */
package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NamedList {

    private String name;
    private List<String> values;
}
