package app.core;

public class OwnerFilter {
}
