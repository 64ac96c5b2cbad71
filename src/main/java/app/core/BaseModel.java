package app.core;

/**
 * Base of the reward models read from the server that have no reward fields of their own (a kit's
 * description, a squad); SbcReward's defaults answer for them.
 */
public abstract class BaseModel implements SbcReward {
}
