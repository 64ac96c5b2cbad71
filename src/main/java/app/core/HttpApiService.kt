/*
 * Implements ApiService with an ApiClient2, declaring no members of its own.
 */
package app.core

class HttpApiService(private val apiClient: ApiClient2) : ApiService
