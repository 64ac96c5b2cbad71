package x;

public class SquadsPresenter {
}
