/*
 * Drives the image viewer under Robolectric, against the server that AppDriver starts once for the
 * class. One test opens the viewer on the first of three URLs and taps the right arrow twice,
 * checking which arrows show at each index. The other opens it with no extras and expects it to
 * finish at once.
 */
package com.renvevan.common.image_view_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.renvevan.AppDriver;
import com.renvevan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The image viewer opened on one image of a list (as news articles open it): the arrows step
 * through the list and show only where there is a next or previous image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImageViewActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void arrowsStepThroughTheImages() {
        // The arrow checks depend on the list order and on the start URL being the list's first
        // entry.
        String base = System.getProperty("renvevan.server") + "/content/news/";
        String[] urls = {base + "1.png", base + "2.png", base + "3.png"};
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageViewActivity.class)
                .putExtra("ImageViewActivity.KEY.URL", urls[0])
                .putExtra("ImageViewActivity.KEY.URL.LIST", urls);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        View left = viewer.findViewById(R.id.image_left);
        View right = viewer.findViewById(R.id.image_right);

        // At index 0 of 3 there is no previous image, so only the right arrow shows.
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        AppDriver.idle(300); // the arrows take one tap a frame
        assertEquals(View.VISIBLE, left.getVisibility());
        // The second tap reaches index 2, the last, so the right arrow hides while the left one
        // stays.
        right.performClick();
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void closesWithoutAnImage() {
        // With no URL extra at all, setup must end with the activity finishing instead of showing
        // an image.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageViewActivity.class);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();

        assertTrue(viewer.isFinishing());
    }
}
