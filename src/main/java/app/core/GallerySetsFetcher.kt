/*
 * Source of gallery-set data: an overview by id and a player search, each returned as a flow of
 * API results.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface GallerySetsFetcher {
    fun fetchOverview(id: Int): Flow<ApiCallResult<GallerySetsApiResponse>>
    fun searchPlayers(
        galleryId: Int,
        setId: Int,
        body: SearchRequest
    ): Flow<ApiCallResult<GallerySetPlayers>>
}
