package app.core;

import lombok.Getter;

@Getter
public class SectionHeaderItem implements Countable {

    private String name;


    public SectionHeaderItem(String name) {
        this.name = name;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
