/*
 * Listener for model changes that are keyed by a String, received either as an incremental update
 * or as a whole replacement model.
 */
package app.core

interface ModelListener<TModel : Model> {
    fun onModelUpdated(update: ModelUpdate, key: String)

    fun onModelReplaced(model: TModel, key: String)
}
