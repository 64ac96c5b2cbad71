/*
 * A client plugin that only keeps a ConfigSource delegate and declares no members of its own.
 */
package app.core

class ConfigHolder2(val delegate: ConfigSource): ClientPlugin {
}
