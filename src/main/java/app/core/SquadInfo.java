/*
 * Lombok-backed data holder: a squad's name, date, id and type, all strings.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadInfo {

    private String name;
    private String date;
    private String id;
    private String squadType;
}
