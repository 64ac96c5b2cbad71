package app.core;

public class PackModel {
}
