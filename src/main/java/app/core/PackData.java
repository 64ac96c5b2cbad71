package app.core;

/**
 * A pack of the packs-and-players answer (PacksPlayersResponse "packs"); nothing reads its fields yet.
 */
public class PackData {
}
