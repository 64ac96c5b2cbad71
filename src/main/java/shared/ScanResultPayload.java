package shared;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * A scan result as it is reported: its code, every card, and the recognised cards' summary.
 */
@Getter
@Setter
public class ScanResultPayload {

    private int code;
    private ArrayList<ScanPlayerPayload> players;
    private ScanResultSummary summary;
}
