/*
 * Holds one subscriber and the latest posted result, and hands that result to any subscriber that
 * arrives after postResult.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

class MelsadexAdPlacementObservable<T> {

    private var callback: MelsadexAdPlacementCallback<T>? = null
    private var result: T? = null

    internal fun postResult(result: T) {
        this.result = result
        callback?.onResultReady(result)
    }

    fun subscribe(callback: MelsadexAdPlacementCallback<T>) {
        // A new subscription replaces the previous callback, so only one subscriber gets results;
        // a posted null is stored but never replayed.
        this.callback = callback
        result?.let { callback.onResultReady(it) }
    }

    fun subscribe(onResult: (T) -> Unit) {
        subscribe(object : MelsadexAdPlacementCallback<T> {
            override fun onResultReady(result: T) {
                onResult(result)
            }
        })
    }
}
