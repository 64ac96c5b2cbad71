package app.core;

import app.SbcSquad;

/**
 * A top squad of an SBC challenge as the top squads answer lists it.
 */
public class SbcTopSquad extends SbcSquad {
}
