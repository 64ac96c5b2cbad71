package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * An SBC category: its id, which lists are filtered by, and its shown name.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SbcCategory {

    private String id;
    private String name;
}
