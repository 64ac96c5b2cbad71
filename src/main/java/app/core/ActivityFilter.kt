/*
 * Tests activities and intents against a fixed component and an optional intent action. Both
 * checks first ask ActivityMatcher whether the component matches, then compare the action.
 * Equality and hashing cover both fields, so equal filters can be compared or used as keys.
 */
package app.core

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

/**
 * Matches activities and intents against a component and an optional intent action.
 */
class ActivityFilter(
    private val activityComponentInfo: ActivityComponentInfo,
    private val intentAction: String?,
) {
    /**
     * This runs for both constructors, so every filter's package and class names go through
     * validateComponentName before any matching happens.
     */
    init {
        ActivityMatcher.validateComponentName(
            activityComponentInfo.packageName,
            activityComponentInfo.className
        )
    }

    constructor(
        componentName: ComponentName,
        intentAction: String?,
    ) : this(
        activityComponentInfo = ActivityComponentInfo(componentName),
        intentAction = intentAction,
    )

    fun matchesActivity(activity: Activity): Boolean {
        if (!ActivityMatcher.isActivityMatching(activity, activityComponentInfo)) {
            return false
        }

        // A null intentAction matches any action. Otherwise the actions must be equal, so an
        // activity whose intent is null, or has no action, fails here.
        if (intentAction != null && intentAction != activity.intent?.action) {
            return false
        }

        return true
    }

    fun matchesIntent(intent: Intent): Boolean {
        if (!ActivityMatcher.isIntentMatching(intent, activityComponentInfo)) {
            return false
        }

        // This is the same action rule as in matchesActivity, applied to the intent's own action.
        if (intentAction != null && intentAction != intent.action) {
            return false
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityFilter) return false

        if (activityComponentInfo != other.activityComponentInfo) return false
        if (intentAction != other.intentAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activityComponentInfo.hashCode()
        // A null action contributes 0, which matches equals treating two null actions as equal.
        result = 31 * result + (intentAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityFilter(" +
                "componentName=$activityComponentInfo, " +
                "intentAction=$intentAction)"
    }

}
