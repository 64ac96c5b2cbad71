package app.core;

public class TypeFilter {

}
