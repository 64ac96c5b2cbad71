package core;

import app.core.SbcResultHandler;

/**
 * Handler for the watched squads of the recent dialog; the same as the search screen's.
 */
public class SbcItemListener extends SbcResultHandler {
}
