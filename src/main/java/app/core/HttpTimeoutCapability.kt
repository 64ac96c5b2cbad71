/*
 * Singleton EngineCapability typed by TimeoutConfig, used as a key object.
 */
package app.core

public data object HttpTimeoutCapability : EngineCapability<TimeoutConfig>
