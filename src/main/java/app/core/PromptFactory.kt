/*
 * Creates a Prompt for a system name; the result may be null.
 */
package app.core

interface PromptFactory {
    fun createPrompt(systemName: String): Prompt?
}
