package app.core;

public class StoredValue {

}
