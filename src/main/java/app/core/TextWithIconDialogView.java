package app.core;

public class TextWithIconDialogView {


    public void closeDialog() {
    }
}
