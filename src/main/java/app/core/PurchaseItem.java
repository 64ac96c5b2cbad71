package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PurchaseItem {

    private int purchaseState;
    private List<Object> productIds;
    private String purchaseToken;
    private boolean acknowledged;
    private String skus;
}
