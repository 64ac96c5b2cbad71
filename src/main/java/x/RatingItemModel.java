package x;

public class RatingItemModel {
}
