package app.core;

public class SavedRecord {
}
