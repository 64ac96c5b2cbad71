package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpendItemViewModel {

    private TokenStorePurchase purchase;
    private String rewardDetails;
    private String rewardExtras;
    private String costImage;
}
