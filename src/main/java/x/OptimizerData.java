/*
 * Pairs a MySquad with a ChemistryResult, both set together through the all-arguments constructor.
 */
package x;

import com.renvevan.model.MySquad;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class OptimizerData {

    private MySquad squad;
    private ChemistryResult result;
}
