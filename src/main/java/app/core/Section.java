/*
 * Declares no fields or methods, so its instances carry no data of their own.
 */
package app.core;

public class Section {

}
