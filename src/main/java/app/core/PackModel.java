package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PackModel {

    private String firstPlayer;
    private String secondPlayer;
    private String thirdPlayer;
}
