package app.core;

public class RenvevanPlayerRating {
}
