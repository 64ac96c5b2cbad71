package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MultiFilterItem {

    private String firstOption;
    private String secondOption;
    private String thirdOption;
}
