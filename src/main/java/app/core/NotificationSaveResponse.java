package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotificationSaveResponse {

    private boolean success;
    private String data;
}
