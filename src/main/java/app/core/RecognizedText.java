package app.core;

public class RecognizedText {
}
