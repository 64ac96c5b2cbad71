package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SwapPlayer {

    private String contract;
    private boolean lastItem;
}
