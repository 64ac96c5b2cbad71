package common;

public class SeasonObjectiveItemModel {
}
