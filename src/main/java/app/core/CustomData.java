package app.core;

/**
 * The "custom" block of a card's PlayerAttributes; nothing reads its fields yet.
 */
public class CustomData {
}
