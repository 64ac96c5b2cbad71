package app.core;

import lombok.Getter;

@Getter
public class PriceFilterParam {

    private String option;
    private String filter;


    public PriceFilterParam(String option, String filter) {
        this.option = option;
        this.filter = filter;
    }
}
