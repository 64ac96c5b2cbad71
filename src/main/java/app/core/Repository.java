package app.core;

public class Repository {

}
