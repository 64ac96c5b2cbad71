package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Settings2 {

    private String Builder;
    private String value;
    private String extras;
    private String options;
    private int flags;
}
