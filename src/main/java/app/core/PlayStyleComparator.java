package app.core;

import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.Comparator;

/**
 * Orders playstyles alphabetically by name, ignoring case; unnamed ones go last.
 */
public class PlayStyleComparator implements Comparator<PlayStyleModel> {

    @Override
    public int compare(PlayStyleModel first, PlayStyleModel second) {
        String a = first.getName();
        String b = second.getName();
        if (a == null) {
            return b == null ? 0 : 1;
        }
        if (b == null) {
            return -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
