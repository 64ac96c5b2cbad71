package app.core;

public class SpendItemViewModel {
}
