package x;

public class PremiumPresenter {
}
