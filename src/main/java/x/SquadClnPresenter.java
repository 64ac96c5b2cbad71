package x;

public class SquadClnPresenter {
}
