package x;

import app.core.DataWrapper3;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadData {

    private SquadInfo squadInfo;
    private DataWrapper3 section1;
    private DataWrapper3 section2;
    private DataWrapper3 section3;
    private DataWrapper3 section4;
    private DataWrapper3 section5;
    private DataWrapper3 section6;
    private DataWrapper3 section7;
    private DataWrapper3 section8;
    private DataWrapper3 section9;
    private DataWrapper3 section10;
    private DataWrapper3 section11;
    private DataWrapper3 section12;
    private DataWrapper3 section13;
    private DataWrapper3 section14;
    private DataWrapper3 section15;
    private DataWrapper3 section16;
    private DataWrapper3 section17;
    private DataWrapper3 section18;
    private DataWrapper3 section19;
    private DataWrapper3 section20;
}
