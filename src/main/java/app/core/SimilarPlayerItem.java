package app.core;

public class SimilarPlayerItem {
}
