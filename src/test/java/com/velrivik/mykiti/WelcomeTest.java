/*
 * Robolectric tests for the entry screens: the manifest's launcher intent must name
 * WelcomeActivity, whose greeting must match the time-based greeting from Utils in upper case, and
 * each of its five tiles must start its own screen. The coming-soon and hotel-booking screens are
 * then started alone and only checked to show their content.
 */
package com.velrivik.mykiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrivik.mykiti.helpers.Utils;
import com.velrivik.mykiti.views.ComingsoonActivity;
import com.velrivik.mykiti.views.WelcomeActivity;
import com.velrivik.mykiti.views.hotelbooking.BookHotelsActivity;
import com.velrivik.mykiti.views.hotelbooking.SearchHotelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WelcomeTest extends AppTestBase {

    @Test
    public void launcherGreetsAndEachTileOpensItsScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velrivik.mykiti");
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity welcome = start(WelcomeActivity.class, launcher);
        // The greeting depends on the current time, so the expected text is built the same way
        // rather than fixed.
        assertEquals(Utils.getGreetingBasedOnTime().toUpperCase(), text(welcome, R.id.greeting_text));

        // Tiles and screens pair up by index; the last three tiles all lead to the coming-soon
        // screen.
        int[] tiles = {R.id.next_cv, R.id.next_cv1, R.id.next_cv2, R.id.next_cv3, R.id.next_cv4};
        Class<?>[] screens = {SelectRoute.class, SearchHotelActivity.class, ComingsoonActivity.class,
                ComingsoonActivity.class, ComingsoonActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            welcome.findViewById(tiles[i]).performClick();
            idle();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own tile's start.
            assertEquals(screens[i].getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void comingSoonAndHotelsScreensOpen() {
        assertEquals("This service is coming soon.", text(start(ComingsoonActivity.class, null), R.id.coming_soon_txt));
        assertNotNull(start(BookHotelsActivity.class, null).findViewById(android.R.id.content));
    }
}
