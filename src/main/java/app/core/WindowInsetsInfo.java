package app.core;

import lombok.Getter;
import lombok.Setter;
import java.lang.reflect.Type;

@Getter
@Setter
public class WindowInsetsInfo {

    private String Type;
}
