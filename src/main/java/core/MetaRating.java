package core;

public class MetaRating {
}
