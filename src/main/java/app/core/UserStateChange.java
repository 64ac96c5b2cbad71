package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserStateChange {

    private int current;
}
