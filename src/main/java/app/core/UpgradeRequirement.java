package app.core;

public class UpgradeRequirement {
}
