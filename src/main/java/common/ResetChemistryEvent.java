package common;

public class ResetChemistryEvent {
}
