package app.core;

public class TextStatValue {

}
