package app.core;

public class MySquadsChemistryEvent {
}
