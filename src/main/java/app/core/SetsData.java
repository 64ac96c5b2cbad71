package app.core;

/**
 * The "data" block of ApiResponse7; nothing reads its fields yet.
 */
public class SetsData {
}
