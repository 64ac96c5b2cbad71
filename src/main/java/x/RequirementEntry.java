/*
 * Holds a list of text links, read and set through Lombok-made accessors.
 */
package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RequirementEntry {

    private List<TextLink> textLinks;
}
