/*
 * Implements the gallery-set fetcher over HTTP through ApiClient2. Each method returns a cold
 * flow, so the request runs only when the flow is collected, once per collection, and emits that
 * single ApiCallResult. The overview is a GET on "/{id}/gallery-sets" with no body. The player
 * search first encodes the SearchRequest to JSON with the shared format, then POSTs it to the
 * set's players path.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HttpGallerySetsFetcher(private val apiClient: ApiClient2 ) : GallerySetsFetcher {

    override fun fetchOverview(id: Int): Flow<ApiCallResult<GallerySetsApiResponse>> = flow {
        val response: ApiCallResult<GallerySetsApiResponse> = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/$id/gallery-sets",
            body = null,
            responseType = GallerySetsApiResponse.serializer(),
            block = RequestBlockWrapper { timeout -> timeout.setTimeoutMillis() }
        )
        emit(response)
    }

    override fun searchPlayers(
        galleryId: Int,
        setId: Int,
        request: SearchRequest
    ): Flow<ApiCallResult<GallerySetPlayers>> = flow {
        // Encoding happens inside the flow, so a serialization error surfaces on collection rather
        // than when searchPlayers is called.
        val text = JsonFormats.shared().encodeToString(SearchRequest.serializer(), request)
        val response: ApiCallResult<GallerySetPlayers> = apiClient.executeV2(
            method = HttpMethod.POST,
            path = "/$galleryId/gallery-sets/$setId/players",
            body = text,
            responseType = GallerySetPlayers.serializer(),
            block = RequestBlockWrapper { timeout ->
                timeout.setTimeoutMillis()
                timeout.close()
            }
        )
        emit(response)
    }
}
