package app.core

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.util.date.getTimeMillis

/**
 * Keeps the server's cookies between requests.
 */
interface CookieStore {
    fun save(host: String, cookie: Cookie)

    fun load(host: String): List<Cookie>
}

/**
 * Cookies kept in memory for the life of the process.
 */
class MemoryCookieStore : CookieStore {
    private val cookies = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun save(host: String, cookie: Cookie) {
        val list = cookies.getOrPut(host) { mutableListOf() }
        list.removeAll { it.name == cookie.name && it.path == cookie.path }
        list.add(cookie)
    }

    @Synchronized
    override fun load(host: String): List<Cookie> = cookies[host].orEmpty().toList()
}

/**
 * Lets ktor's cookie plugin keep its cookies in a CookieStore; expired cookies are not sent.
 */
internal class KtorCookiesStorage(private val store: CookieStore) : CookiesStorage {
    override suspend fun get(requestUrl: Url): List<Cookie> {
        val now = getTimeMillis()
        return store.load(requestUrl.host).filter { cookie ->
            val expires = cookie.expires?.timestamp
            (expires == null || expires > now) && requestUrl.encodedPath.startsWith(cookie.path ?: "/")
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        store.save(requestUrl.host, cookie)
    }

    override fun close() = Unit
}
