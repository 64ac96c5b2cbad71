package shared;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * The recognised cards of a scanned pack: their names and prices, in pack order.
 */
@Getter
@Setter
public class ScanResultSummary {
    private ArrayList<Integer> prices;
    private ArrayList<String> names;
}
