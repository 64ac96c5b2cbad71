package app.core;

import java.util.function.Consumer;

import lombok.Getter;
import lombok.Setter;

/**
 * A purchase row of the token store's spend list: the purchase, the card options its rewards are
 * drawn with, what a tap on a reward does and the currency's icon for its cost.
 */
@Getter
@Setter
public class SpendItemViewModel implements ListItem {

    private TokenStorePurchase purchase;
    private CardExtras rewardDetails;
    private Consumer<Reward> rewardExtras;
    private ImageDescriptor costImage;

    public SpendItemViewModel(TokenStorePurchase purchase, CardExtras rewardDetails, ImageDescriptor costImage, Consumer<Reward> rewardExtras) {
        this.purchase = purchase;
        this.rewardDetails = rewardDetails;
        this.costImage = costImage;
        this.rewardExtras = rewardExtras;
    }

    @Override
    public int getCount() {
        return com.renvevan.R.layout.item_token_store_spend;
    }
}
