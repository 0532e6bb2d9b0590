/*
 * Robolectric tests drive MainActivity through its list, menu and back button, checking what the
 * screen shows and which intents start. Each test gets a freshly created activity. show waits for
 * the background feed load by idling the main looper until a different adapter appears, then
 * flattens the header and cells into one string.
 */
package com.obnetia.yemh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    // Chooses the menu item (0: none); once the feed shows, tells its header and cells.
    String show(int id) {
        // The adapter is captured before the click, so the loop can spot its replacement; with 0
        // it waits for the first adapter set by onCreate.
        ListAdapter old = null;
        if (id != 0) {
            old = activity.list.getAdapter();
            shadowOf(activity).clickMenuItem(id);
        }
        // The bound ends the spin if the feed never loads, and the assertions then see the old
        // cells.
        for (int i = 0; i < 9999999 && activity.list.getAdapter() == old; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView view = activity.titleText;
        // The header is written as its text, a space, then the resource id of its left drawable.
        String shown = view.getText() + " " + shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
        for (int i = 0; i < activity.list.getCount(); i++) {
            shown += "|" + ((TextView) activity.list.getAdapter().getView(i, null, activity.list)).getText();
        }
        return shown;
    }

    String started(int id) {
        shadowOf(activity).clickMenuItem(id);
        // toUri(0) puts the component, type and extras in one string the tests can search.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void startShowsFirstGroupInGrid() {
        assertTrue(activity.list instanceof GridView);
        // The first group's header text ends in a space, so the expected string has two spaces
        // before the drawable id.
        assertEquals("ThinGyan Song  " + R.drawable.edm_1 + "|ကျောင်း\nPop & Rock|Dj\nRemix", show(0));
    }

    @Test
    public void tappingMovieOpensLink() {
        show(0);
        activity.list.performItemClick(null, 1, 0);
        assertEquals("https://blog.example/2", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuGroupReloadsGroup() {
        show(0);
        assertEquals("Myanmar Movie " + R.drawable.edm_3 + "|Movie\nFilm", show(R.id.menu_comedyed));
        // This group loads no posts, so only the header remains.
        assertEquals("MMSubtitle Movie " + R.drawable.iron_man, show(R.id.en_movie));
    }

    @Test
    public void fontReloadsFeedConverted() {
        show(0);
        // A font choice reloads the feed with the post text converted.
        assertTrue(show(R.id.zawgyi).contains("|ေက်ာင္း\n"));
        assertTrue(show(R.id.unicode).contains("|ကြောငျး\n"));
    }

    @Test
    public void menuStartsScreensAndActions() {
        assertTrue(started(R.id.menu_about).contains("/.About;"));
        assertTrue(started(R.id.navigation_item_contact).contains("/.Mp3_List;"));
        assertTrue(started(R.id.moreapp).contains("/.More_App;"));
        String developer = "https://play.google.com/store/apps/developer?id=Sample+Developer";
        // The share action sends the developer page as plain text aimed at the Facebook app.
        assertTrue(started(R.id.navigation_item_facebook).contains(
                "text/plain;package=com.facebook.katana;S.android.intent.extra.TEXT=" + Uri.encode(developer)));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moviefeed", started(R.id.starapp));
        // Shows that More_App's page becomes a linked URL.
        TextView page = (TextView) shadowOf(Robolectric.setupActivity(More_App.class)).getContentView();
        assertEquals(developer, page.getUrls()[0].getURL());
    }

    @Test
    public void backAsksBeforeQuitting() {
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            // Cancel must leave the activity running; the loop's second pass confirms and finishes
            // it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
