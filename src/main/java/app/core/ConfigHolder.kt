/*
 * Pairs a read-only enabled flag with a private Configuration, which the one-argument constructor
 * leaves null.
 */
package app.core

import android.content.res.Configuration

class ConfigHolder {
    val enabled: Boolean
    private var configuration: Configuration? = null

    constructor(enabled: Boolean, configuration: Configuration) {
        this.enabled = enabled
        this.configuration = configuration
    }

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }
}
