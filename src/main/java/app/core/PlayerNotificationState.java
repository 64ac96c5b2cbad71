package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerNotificationState {

    private String term;
    private String price;
}
