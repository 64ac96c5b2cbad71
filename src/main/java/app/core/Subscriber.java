package app.core;

public class Subscriber {

}
