package app.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import kotlinx.io.Source

class KtorHttpExecutor(
  private val client: HttpClient,
  private val baseUrl: String
) : HttpExecutor {
  override suspend fun execute(request: HttpRequestData): HttpResponseResult {
    // Only building and sending the request is wrapped; reading the response is not.
    val response = try {
      // path is appended unchanged, so it needs its own leading slash: "/tags" yields baseUrl +
      // "/renvevan/api/tags".
      client.request("$baseUrl/renvevan/api${request.path}") {
        // The enum constant's name becomes the method string, so constants must be spelled like
        // HTTP methods, e.g. GET.
        method = HttpMethod.parse(request.method.name)
        // Each value is appended separately, so repeated header names keep all values.
        request.headers.forEach { (name, values) ->
          values.forEach { headers.append(name, it) }
        }
        request.queryParams.forEach { (name, values) ->
          values.forEach { url.parameters.append(name, it) }
        }
        request.body?.let { setBody(it) }
      }
    } catch (exception: RequestException) {
      throw WrappedException(exception.message ?: "Request failed", exception)
    }
    val headers = response.headers.entries().associate { (name, values) -> name to values }
    return HttpResponseResult(
        response.status.value,
        headers,
        response.body<Source>()
    )
  }
}
