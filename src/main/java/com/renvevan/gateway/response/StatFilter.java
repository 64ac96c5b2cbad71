package com.renvevan.gateway.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatFilter {

    private int min;
    private int max;
    private boolean title;
    private String name;
    private String key;
}
