package common;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RppItem {

    private String rpp;
    private RppData data;
}
