/*
 * Holds an enabled flag plus an optional Android Configuration, which only the secondary
 * constructor sets.
 */
package app.core

import android.content.res.Configuration

class ConfigurationChange(
    val enabled: Boolean,
) {
    private var newConfig: Configuration? = null

    constructor(enabled: Boolean, newConfig: Configuration) : this(enabled) {
        this.newConfig = newConfig
    }
}
