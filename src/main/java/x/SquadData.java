/*
 * A squad's info plus twenty CheapestSection slots, section1 to section20. Each slot is a separate
 * field with its own Lombok getter and setter. No collection ties the slots together, so code that
 * reaches a given section has to name its field directly.
 */
package x;

import app.core.CheapestSection;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadData {

    private SquadInfo squadInfo;
    private CheapestSection section1;
    private CheapestSection section2;
    private CheapestSection section3;
    private CheapestSection section4;
    private CheapestSection section5;
    private CheapestSection section6;
    private CheapestSection section7;
    private CheapestSection section8;
    private CheapestSection section9;
    private CheapestSection section10;
    private CheapestSection section11;
    private CheapestSection section12;
    private CheapestSection section13;
    private CheapestSection section14;
    private CheapestSection section15;
    private CheapestSection section16;
    private CheapestSection section17;
    private CheapestSection section18;
    private CheapestSection section19;
    private CheapestSection section20;
}
