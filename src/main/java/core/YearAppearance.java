package core;

public class YearAppearance {
}
