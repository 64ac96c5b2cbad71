/*
 * Holds one chemistry style model, read and set through Lombok-made accessors.
 */
package x;

import com.renvevan.model.ChemStyleModel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadContext {

    private ChemStyleModel chemStyle;
}
