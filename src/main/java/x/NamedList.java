package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NamedList {

    private String name;
    private String values;
}
