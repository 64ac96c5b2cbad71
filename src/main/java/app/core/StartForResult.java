package app.core;

public class StartForResult {

}
