package core;

import app.core.ClubPlayerInfo;

/**
 * A tapped row of the imported club's page: the club player it is about.
 */
public interface ClubImportEvent {

    ClubPlayerInfo getClub();
}
