package common;

public class ObjectiveItemModel {
}
