package app.core;

import lombok.Getter;

@Getter
public class PriorityThreadFactory {

    private String value0;
    private int priority;
    private boolean value2;


    public PriorityThreadFactory(String value0, int priority, boolean value2) {
        this.value0 = value0;
        this.priority = priority;
        this.value2 = value2;
    }
}
