package shared;

/**
 * Short year labels for the graph axes: "EA FC 26" gives "'26".
 */
public class YearFormatter {

    public static String toLabel(String yearLabel) {
        if (yearLabel == null) {
            return "";
        }
        int end = yearLabel.length();
        int start = end;
        while (start > 0 && Character.isDigit(yearLabel.charAt(start - 1))) {
            start--;
        }
        return start < end ? "'" + yearLabel.substring(start, end) : yearLabel;
    }
}
