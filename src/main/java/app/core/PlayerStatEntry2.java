package app.core;

/**
 * One of the chem styles most used on a card (topChemUsed): its name and percentage.
 */
public class PlayerStatEntry2 extends PlayerStatEntry {

}
