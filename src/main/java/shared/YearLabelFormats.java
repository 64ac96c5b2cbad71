package shared;

/**
 * How a game year before the EA FC years is written, e.g. "FIFA 23".
 */
public class YearLabelFormats {

    public static String getFormat(int year) {
        return "FIFA %d";
    }
}
