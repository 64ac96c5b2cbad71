package app.core;

public class TokenState {

}
