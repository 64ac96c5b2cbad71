package app.core

/**
 * One request as the executor sends it: the path below the API base, with its headers, query
 * parameters (each name may repeat) and JSON body.
 */
data class HttpRequestData(
    val path: String,
    val method: HttpMethod,
    val headers: Map<String, List<String>>,
    val body: String?,
    val queryParams: Map<String, List<String>>,
)
