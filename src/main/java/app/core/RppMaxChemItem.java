package app.core;

public class RppMaxChemItem {
}
