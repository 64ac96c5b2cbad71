/*
 * Renderer subtype whose companion exposes AdRenderers.DEFAULT as Default.
 */
package app.core

interface AdRenderer : Renderer {
    companion object {
        val Default: AdRenderer = AdRenderers.DEFAULT
    }
}
