package app.core;

public class TextWithIconItem {

}
