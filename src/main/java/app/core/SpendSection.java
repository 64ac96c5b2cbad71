package app.core;

public class SpendSection {
}
