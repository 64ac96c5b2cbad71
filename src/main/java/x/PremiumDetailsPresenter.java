package x;

public class PremiumDetailsPresenter {
}
