package x;

public class PlayerStatsPresenter {
}
