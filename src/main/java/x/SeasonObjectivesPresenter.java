package x;

public class SeasonObjectivesPresenter {
}
