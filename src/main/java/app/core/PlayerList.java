package app.core;

import java.util.ArrayList;

/**
 * The records of a player (one per card version) as fetchPlayerInformation answers them.
 */
public class PlayerList extends ArrayList<PlayerInformationData> {
}
