/*
 * Turns typed API calls into HTTP requests and decodes the responses. executeV2 calls execute,
 * which calls executeInner to choose an auth token and then either call perform directly or route
 * it through a TimedRequestRunner when the builder set a timeout. perform sends the request
 * through the HttpExecutor and reports 401 refusals. Results pass back up as ApiResult, then
 * ExecuteResult, then ApiCallResult. The builder's frozen and closed flags decide whether a token
 * is looked up and whether lacking one stops the call.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.readByteArray
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.io.decodeFromSource

class ApiClient2(
    private val httpExecutor: HttpExecutor,
    private val authTokenProvider: AuthTokenProvider,
    private val authRefusedHandler: AuthRefusedHandler,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {
    /**
     * Built over the client's own scope.
     */
    private val requestRunner = TimedRequestRunner(scope)

    /**
     * Lets executeInner report a missing token without producing any HTTP response.
     */
    private sealed class ApiResult {
        data class Response(val response: HttpResponseResult) : ApiResult()
        data object NotAuthenticated : ApiResult()
    }

    sealed interface ExecuteResult<out T> {
        data class Success<T>(val value: T) : ExecuteResult<T>
        data class HttpFailure(val status: Int, val message: String) : ExecuteResult<Nothing>
        data object NotAuthenticated : ExecuteResult<Nothing>
    }

    private suspend fun <T> execute(
        method: HttpMethod,
        path: String,
        requestJson: String?,
        inputSerializer: DeserializationStrategy<T>,
        block: HttpRequestBuilder.() -> Unit,
        failOnException: Boolean
    ): ExecuteResult<T> {
        val result = executeInner(method, path, requestJson, block)
        val responseResult = when (result) {
            ApiResult.NotAuthenticated -> return ExecuteResult.NotAuthenticated
            is ApiResult.Response -> result.response
        }
        // Bodies with a success status are decoded directly, and a SerializationException raised
        // here is not caught, so it reaches the caller.
        if (HttpStatus(responseResult.status).isSuccess) {
            val decoded = apiJson.decodeFromSource(
                inputSerializer,
                responseResult.body
            )
            return ExecuteResult.Success(value = decoded)
        }

        // When failOnException is false, any non-success status becomes HttpFailure without the
        // body being read.
        if (!failOnException) {
            return ExecuteResult.HttpFailure(
                status = responseResult.status,
                message = "HTTP ${responseResult.status}"
            )
        }
        // Otherwise the error body is decoded as well, so a server error payload becomes Success,
        // and only an undecodable body falls back to HttpFailure.
        return try {
            val decoded = apiJson.decodeFromSource(
                inputSerializer,
                responseResult.body
            )
            ExecuteResult.Success(value = decoded)
        } catch (e: SerializationException) {
            ExecuteResult.HttpFailure(
                status = responseResult.status,
                message = "HTTP ${responseResult.status}"
            )
        }
    }

    private suspend fun executeInner(
        method: HttpMethod,
        path: String,
        requestJson: String?,
        block: HttpRequestBuilder.() -> Unit
    ): ApiResult {
        val httpRequest = HttpRequestBuilder().apply(block)
        // A token is looked up only for frozen or closed requests, and a null or blank one counts
        // as absent.
        val token = if (httpRequest.frozen || httpRequest.closed) {
            authTokenProvider.token().takeIf { !it.isNullOrBlank() }
        } else {
            null
        }

        // A frozen request needs a token and stops here without any network call, while a closed
        // request goes on without one.
        if (httpRequest.frozen && token == null) {
            return ApiResult.NotAuthenticated
        }

        val responseResult = if (httpRequest.timeoutSet) {
            // The key is built from every request input, the token included.
            val key = TimedRequest(
                method = method,
                path = path,
                headers = httpRequest.headers,
                queryParams = httpRequest.queryParams,
                requestJson = requestJson,
                token = token
            )
            val result = requestRunner.run(
                key = key,
                method = method,
                timeoutMillis = httpRequest.timeoutMillis,
                block = {
                    perform(method, path, requestJson, httpRequest, token).let {
                        // The body is read to bytes inside the block and then wrapped in a fresh
                        // Buffer below, so both branches hand back a readable source.
                        RunResponse(it.status, it.headers, it.body.readByteArray())
                    }
                }
            )
            val buffer = Buffer().apply { write(result.body) }
            HttpResponseResult(
                status = result.status,
                headers = result.headers,
                body = buffer
            )
        } else {
            perform(method, path, requestJson, httpRequest, token)
        }
        return ApiResult.Response(responseResult)
    }

    private suspend fun perform(
        method: HttpMethod,
        path: String,
        requestJson: String?,
        httpRequest: HttpRequestBuilder,
        token: String?
    ): HttpResponseResult {
        // When a token is present, it is sent as an Authorization header built by
        // toAuthorizationValue.
        val headers = if (token != null) {
            httpRequest.headers + Pair("Authorization", listOf(token.toAuthorizationValue()))
        } else {
            httpRequest.headers
        }
        val response = httpExecutor.execute(
            HttpRequestData(
                path = path,
                method = method,
                headers = headers,
                body = requestJson,
                queryParams = httpRequest.queryParams
            )
        )
        // A 401 on a frozen request notifies the handler on the main dispatcher and then throws
        // AuthRefusedException, which execute does not catch, while a 401 on any other request is
        // returned as a normal response.
        if (response.status == 401 && httpRequest.frozen) {
            val refusal = AuthRefusal(httpStatus = response.status)
            try {
                withContext(Dispatchers.Main) {
                    authRefusedHandler.onAuthRefused(refusal = refusal)
                }
            } catch (e: IllegalStateException) {
                // ignored; the refusal is still thrown below
            }
            throw AuthRefusedException(refusal)
        }
        return response
    }

    /**
     * Passes failOnException as true, so error-status bodies that parse as ApiResponseV2 yield the
     * server's own error rather than a generic HTTP_ERROR.
     */
    suspend fun <T> executeV2(
        method: HttpMethod,
        path: String,
        body: String?,
        responseType: KSerializer<T>,
        block: HttpRequestBuilder.() -> Unit,
    ): ApiCallResult<T> {
        return when (val result = execute(method, path, body, ApiResponseDeserializer(responseType), block, true)) {
            is ExecuteResult.Success -> {
                when (val inner = result.value) {
                    is ApiResponseV2.ApiSuccess -> ApiCallResult.Success(data = inner.data)
                    is ApiResponseV2.ApiError -> {
                        // Here the status comes from the error type, not from the HTTP response.
                        val code = ErrorTypeMapper.map(inner.errorType)
                        ApiCallResult.Error(
                            code = code,
                            message = inner.description,
                            status = inner.errorType.status
                        )
                    }
                }
            }
            is ExecuteResult.HttpFailure -> ApiCallResult.Error(
                code = ErrorCode.HTTP_ERROR,
                message = result.message,
                status = result.status
            )
            // Carries no status, since no request was sent.
            ExecuteResult.NotAuthenticated -> ApiCallResult.Error(
                code = ErrorCode.NOT_LOGGED_IN,
                message = "Not logged in"
            )
        }
    }
}
