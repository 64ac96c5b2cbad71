package com.renvevan.model.items;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecentFilter {

    private String savedFilter;
}
