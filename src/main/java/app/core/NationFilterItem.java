package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NationFilterItem {

    private CountryFilterModel item;

    private CountryFilterModel nation;
    private boolean selected;

    public NationFilterItem(CountryFilterModel item) {
        this.item = item;
    }
}
