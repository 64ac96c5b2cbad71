package x;

public class PlayerGenerationsTabsPresenter {
}
