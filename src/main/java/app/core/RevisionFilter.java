package app.core;

public class RevisionFilter {
}
