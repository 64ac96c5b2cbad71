/*
 * Adds nothing to ObjectiveReward; it only gives that reward a type of its own.
 */
package x;

import app.core.ObjectiveReward;

public class ObjectiveRewardPlayer extends ObjectiveReward {

}
