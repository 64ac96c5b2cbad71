/*
 * Supplies video players and media caching to ad renderers as one process-wide object. Players are
 * built by the replaceable playerFactory on top of a media source factory that reads through a
 * disk cache, so a URL fetched by preloadVideo is stored in the same cache the players read from.
 * Released players wait in a one-slot channel for the next acquirePlayer, and memory-pressure
 * callbacks empty that slot. If the slot is full, a newly released player displaces the older one,
 * which is then released.
 */
package com.valtator.render

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import core.AppInfo
import core.Logger
import app.core.SdkInitializer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import app.core.al0
import app.core.ft2
import app.core.ky3
import app.core.m87
import app.core.nh2
import app.core.rs2
import app.core.tic
import app.core.v4c
import app.core.yj0
import app.core.zt2
import java.io.File
import java.io.InterruptedIOException

object VideoPlayerPool : VideoAdRenderer.PlayerProvider, ComponentCallbacks2 {

    val cacheDataSourceFactory: yj0.c by lazy {
        // preloadVideo and every player built here go through this one lazily built factory, so
        // they share one on-disk cache directory under the app's cache dir.
        yj0.c().e(rs2.b().b(AppInfo.versionName))
            .c(v4c(File(SdkInitializer.application.cacheDir, "nimbus-vast-cache"), m87(30L shl 20), tic(SdkInitializer.application)))
            .d(2)
    }

    val mediaSourceFactory: zt2 by lazy {
        zt2(cacheDataSourceFactory)
    }

    /**
     * Holds at most one idle player. A further send drops the older one, and that dropped player
     * goes to the undelivered-element handler, which releases it instead of leaking it.
     */
    private val playerPool: Channel<ky3> = Channel(1, BufferOverflow.DROP_OLDEST) {
        it.release()
    }

    /**
     * Reuses the idle player when there is one, otherwise builds a fresh one.
     */
    override fun acquirePlayer(context: Context) = playerPool.tryReceive().getOrNull() ?: createPlayer(context)

    override fun preloadVideo(url: String) {
        runCatching {
            al0(cacheDataSourceFactory.createDataSource(), nh2.b().j(url).b(4).a(), null, null).a()
        }.exceptionOrNull()?.let {
            when (it) {
                is InterruptedIOException -> { /* do nothing */ }
                else -> Logger.log(Log.DEBUG, "Unable to preload video")
            }
        }
    }

    override fun releasePlayer(player: ky3) {
        // With DROP_OLDEST the send never waits, so onFailure covers only a closed channel, in
        // which case the player is released directly.
        playerPool.trySendBlocking(player).onFailure {
            player.release()
        }
    }

    /**
     * A function used to instantiate new video player instances.
     */
    var playerFactory: (Context, zt2) -> ky3 = { context, factory ->
        ky3.b(context.applicationContext)
            .i(factory)
            .h(
                ft2.b().apply { b(3000, 8000, 1500, 3000) }.a()
            ).g()
    }

    /**
     * Reads playerFactory at call time, so replacing the factory affects every player created
     * afterwards.
     */
    fun createPlayer(context: Context) = playerFactory(context, mediaSourceFactory)

    override fun onConfigurationChanged(newConfig: Configuration) = Unit //Do nothing

    /**
     * Every trim level is treated the same as low memory.
     */
    override fun onTrimMemory(level: Int) = onLowMemory()

    override fun onLowMemory() {
        // Releases up to two idle players, so the pooled one is freed and the next acquirePlayer
        // builds a new player.
        repeat(2) {
            if (!playerPool.isEmpty) {
                playerPool.tryReceive().getOrNull()?.release()
            }
        }
    }
}
