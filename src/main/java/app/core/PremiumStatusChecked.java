package app.core;

public class PremiumStatusChecked {
}
