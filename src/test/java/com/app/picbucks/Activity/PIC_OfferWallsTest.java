/*
 * Opens the offer-walls screen from the home grid and checks which user id each wall is launched
 * with. Each wall tap shows an AlertDialog, and shownWall reads its title and message as the text
 * to compare.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.follow;
import static com.app.picbucks.PIC_TestSupport.signIn;
import static com.app.picbucks.PIC_TestSupport.tapHomeTile;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import picbucks.stub.StubServer;

/** The offer-walls screen lists the walls, and each wall opens its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PIC_OfferWallsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** The wall the stand-in shows, as "title: message". */
    static String shownWall() {
        ShadowAlertDialog wall = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        return wall.getTitle() + ": " + wall.getMessage();
    }

    @Test
    public void eachWallLaunchesWithAGuestIdThenWithTheStoredUserId() throws Exception {
        // the home grid's "Offer Walls" tile, screen index 5
        PIC_OfferWalls walls = follow(tapHomeTile(1), PIC_OfferWalls.class);
        LinearLayout sections = walls.findViewById(R.id.offerWallSections);
        // The screen first adds two sections and then binds the two rows of the first one, so the
        // waits go in that order.
        waitFor(() -> sections.getChildCount() == 2);
        RecyclerView grid = sections.getChildAt(0).findViewById(R.id.offerWallSectionList);
        waitFor(() -> grid.getChildCount() == 2);

        grid.getChildAt(0).performClick();
        // No one has signed in yet, so the wall gets a guest id that starts with GU_.
        assertTrue(shownWall().startsWith("PubScale offer wall: User GU_"));

        // signIn returns the server's user object, whose UserKey the second wall must receive.
        // Because the screen was opened before this sign-in, the test shows that the id is read at
        // tap time.
        String userId = signIn("walls@example.com", "").get("UserKey").getAsString();
        grid.getChildAt(1).performClick();
        assertEquals("ValmeNex offer wall: User " + userId, shownWall());
    }
}
