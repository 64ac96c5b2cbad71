package app.core;

public class PlayerClickHandler2 {

}
