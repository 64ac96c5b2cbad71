/*
 * Loads the configuration bundled with the app from the asset melsadex_default_config.json, reads
 * it fully as text and hands that text to Config's companion to build the returned Config.
 */
package tv.melsadex.sdk.utils.remoteConfig;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import tv.melsadex.sdk.utils.remoteConfig.model.Config;

import x.as3;
import x.pd0;
import x.w48;
import x.xh0;

public final class DefaultConfig {

    public static final DefaultConfig INSTANCE = new DefaultConfig();

    private DefaultConfig() {
    }

    // Reads and parses the default configuration bundled in the assets.
    public static final Config loadDefault(Context context) throws IOException {
        InputStream stream;
        Config config;
        as3.g(context, "context");
        Config.Companion companion = Config.d;
        AssetManager am = context.getAssets();
        // If the asset is absent, AssetManager.open throws IOException, which propagates out of
        // loadDefault.
        stream = am.open("melsadex_default_config.json");
        as3.f(stream, "context.assets.open(\"melsadex_default_config.json\")");
        // The bytes are decoded with the charset held in pd0.b and buffered in 8192-char blocks.
        Reader streamReader = new InputStreamReader(stream, pd0.b);
        Reader reader = new BufferedReader(streamReader, 8192);
        String text;
        try {
            text = w48.e(reader);
        } catch (Throwable e) {
            xh0.a(reader, e);
            throw e;
        }
        xh0.a(reader, null);
        config = companion.a(text);
        as3.d(config);
        return config;
    }
}
