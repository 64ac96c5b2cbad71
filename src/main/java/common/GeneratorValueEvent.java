package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A value of the generated card typed in one of the generator's dialogs, under the dialog type
 * that asked for it (705 name, 606 rating, 734 photo address, 268 weak foot, 352 skills, ...), or
 * the version picked in the version picker.
 */
@Getter
@AllArgsConstructor
public class GeneratorValueEvent {
    public static final int VERSION = 1705;

    private int type;
    private String value;
}
