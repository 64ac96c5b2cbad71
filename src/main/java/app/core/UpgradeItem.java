package app.core;

public class UpgradeItem {
}
