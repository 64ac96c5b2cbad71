/*
 * Declares no fields or methods, so its instances carry no state.
 */
package x;

public class SquadRecord {

}
