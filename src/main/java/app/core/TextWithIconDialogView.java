package app.core;

public class TextWithIconDialogView {
}
