package common;

public class SquadChemistryItem {
}
