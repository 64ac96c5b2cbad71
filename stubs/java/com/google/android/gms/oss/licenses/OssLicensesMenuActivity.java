// Stand-in for play-services-oss-licenses (not served by any registry here): a screen listing
// the open source libraries that the app is built with.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {

    /**
     * A fixed name list with no license texts; the real activity reads libraries from
     * build-generated metadata and shows each license when tapped.
     */
    private static final String[] LIBRARIES = {
            "Android Jetpack (AndroidX)",
            "Butter Knife",
            "CircleImageView",
            "Coil",
            "Compose Multiplatform resources",
            "CountryCodePicker",
            "EventBus",
            "Firebase Analytics",
            "Firebase Crashlytics",
            "FloatingActionButton",
            "Glide",
            "Google Play Billing Library",
            "Google Play services",
            "Gson",
            "Guava",
            "Joda-Time",
            "Kotlin coroutines",
            "Kotlin serialization",
            "kotlinx-io",
            "Ktor",
            "libphonenumber",
            "Lottie",
            "Material Components for Android",
            "ML Kit Text Recognition",
            "Moshi",
            "OkHttp",
            "Okio",
            "OneSignal",
            "Picasso",
            "Retrofit",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
