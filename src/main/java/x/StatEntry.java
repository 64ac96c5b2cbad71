package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatEntry {

    private String value;
}
