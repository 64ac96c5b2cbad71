package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpendSection {

    private String info;
    private String section;
    private List<TokenStorePurchase> purchases;
}
