package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerLatestSalesItem {

    private String salesData;
}
