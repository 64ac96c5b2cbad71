package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectiveDetail {

    private String title;
    private String details;
}
