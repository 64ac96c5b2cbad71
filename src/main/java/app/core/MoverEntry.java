package app.core;

public class MoverEntry {

}
