package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadData {

    private String squadInfo;
    private String section1;
    private String section2;
    private String section3;
    private String section4;
    private String section5;
    private String section6;
    private String section7;
    private String section8;
    private String section9;
    private String section10;
    private String section11;
    private String section12;
    private String section13;
    private String section14;
    private String section15;
    private String section16;
    private String section17;
    private String section18;
    private String section19;
    private String section20;
}
