package common;

public class SquadCreationPresenter {
}
