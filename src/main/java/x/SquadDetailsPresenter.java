package x;

public class SquadDetailsPresenter {
}
