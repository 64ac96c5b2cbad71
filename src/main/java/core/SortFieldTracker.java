package core;

import lombok.Getter;

@Getter
public class SortFieldTracker {

    private String value0;


    public SortFieldTracker(String value0) {
        this.value0 = value0;
    }
}
