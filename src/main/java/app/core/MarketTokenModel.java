package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketTokenModel {

    private String link;
    private String imageUrl;
    private String name;
    private String price;
    private String expiryDate;
    private boolean active;
}
