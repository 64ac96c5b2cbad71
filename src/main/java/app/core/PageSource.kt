/*
 * Contract for fetching one page of tag results, of pageSize items, as a Flow.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface PageSource {
  fun fetchPage(page: Int, pageSize: Int): Flow<ApiCallResult<TagItem>>
}
