package x;

public class PlayerScreenAdsItem {
}
