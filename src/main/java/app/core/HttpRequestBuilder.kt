/*
 * Collects request settings: a timeout, multi-valued headers and query parameters, and closed and
 * frozen flags. The flags and timeoutSet can only be changed through their methods.
 */
package app.core

class HttpRequestBuilder() {

    var timeoutMillis: Long = 500L
        private set

    /**
     * Records an explicit setTimeout call. This makes it possible to tell a caller who passed 500
     * from the untouched default.
     */
    var timeoutSet = false
        private set

    fun setTimeout(timeoutMillis: Long = 500L) {
        timeoutSet = true
        this.timeoutMillis = timeoutMillis
    }

    val headers = mutableMapOf<String, MutableList<String>>()
    val queryParams = mutableMapOf<String, MutableList<String>>()

    fun addQueryParam(name: String, value: String) {
        // Repeated names accumulate values. Adding a=1 and then a=2 gives a mapped to [1, 2].
        queryParams.getOrPut(key = name, defaultValue = { mutableListOf() }).add(value)
    }

    var closed = false
        private set
    fun close() {
        closed = true
    }

    fun addHeader(name: String, value: String?) {
        // A null value is ignored, and no empty list is created for that name.
        if (value != null) {
            headers.getOrPut<String, MutableList<String>>(key = name, defaultValue = { mutableListOf() }).add(value)
        }
    }

    var frozen = false
        private set
    fun freeze() {
        frozen = true
    }
}
