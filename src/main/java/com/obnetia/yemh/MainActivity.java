/*
 * Shows one of four movie groups from a single JSON blog feed in a grid. The menu handler either
 * starts other screens or sets the shared index current and calls refresh. getFeedAddress and
 * processJson both read current: the first sets the heading, and the second picks the feed entry
 * whose title matches groups[current]. That entry's HTML content holds a JSON object whose movies
 * array becomes PostItem objects. Pressing back asks before closing the whole task.
 */
package com.obnetia.yemh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.MenuItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends JSONFeedActivity {
    /**
     * groups, titles and images are parallel arrays indexed by current, so they must keep the same
     * length and order, and current must stay within 0..3.
     */
    String [] groups = new String [] {"Movies1","Movies2","Movies3","Movies4"};
    String [] titles = new String [] {"ThinGyan Song ","ThinGyan Song Dj","Myanmar Movie","MMSubtitle Movie"};
    int [] images = new int [] {R.drawable.edm_1,R.drawable.edm_2,R.drawable.edm_3,R.drawable.iron_man};
    /**
     * Starts at 0, so the first group loads before any menu choice. Only the menu handler changes
     * it.
     */
    int current = 0;

    @Override
    public void _Options_Menu_Click(MenuItem _item) {
        // Navigation items start another activity and return without reloading. Every other item
        // goes to the final branch.
        int _id = _item.getItemId();
        if (_id == R.id.menu_about) {
            startActivity(new Intent(getApplicationContext(), About.class));
        } else if (_id == R.id.navigation_item_contact) {
            startActivity(new Intent(getApplicationContext(), Mp3_List.class));
        } else if (_id == R.id.navigation_item_facebook) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String message = "https://play.google.com/store/apps/developer?id=Sample+Developer";
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // setPackage sends the text to that one app instead of showing a chooser.
            intent.setPackage("com.facebook.katana");
            startActivity(intent);
        } else if (_id == R.id.moreapp) {
            startActivity(new Intent(getApplicationContext(), More_App.class));
        } else if (_id == R.id.starapp) {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.moviefeed");
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));
        } else {
            if (_id == R.id.menu_comedy) {
                current = 0;
            } else if (_id == R.id.menu_comedye) {
                current = 1;
            } else if (_id == R.id.menu_comedyed) {
                current = 2;
            } else if (_id == R.id.en_movie) {
                current = 3;
            }
            // Any other item reloads the feed with the current group
            refresh();
        }
    }

    @Override
    public void processJson(String json) {
        // Resets the inherited posts list before parsing.
        posts = new ArrayList<>();
        // A currentFont of 1 or 2 converts the whole raw text with FontConverter before parsing.
        // Any other value leaves it unchanged.
        switch (currentFont) {
            case 1:
                json = FontConverter.uni2zg(json);
                break;
            case 2:
                json = FontConverter.zg2uni(json);
                break;
        }
        // A JSONException at any point ends parsing with no message, and items added before it
        // stay.
        try {
            JSONObject jResults = new JSONObject(json);
            JSONArray jEntry = jResults.getJSONObject("feed").getJSONArray("entry");
            for (int i = 0; i < jEntry.length(); i++) {
                JSONObject entry = jEntry.getJSONObject(i);
                String title = entry.getJSONObject("title").getString("$t");
                // The entry titled like the current group holds a JSON list of movies in its HTML content
                if (title.equals(groups[current])) {
                    String raw = entry.getJSONObject("content").getString("$t");
                    // Html.fromHtml turns the entity-escaped content back into plain text, for
                    // example &quot; into a quote, so it parses as JSON. The object needs a movies
                    // array.
                    JSONArray pEntry = new JSONObject(Html.fromHtml(raw).toString()).getJSONArray("movies");
                    for (int j = 0; j < pEntry.length(); j++) {
                        // Each movie must have title, link, image and desc strings. The image
                        // value fills thumbnailUrl.
                        PostItem item = new PostItem();
                        item.title = pEntry.getJSONObject(j).getString("title");
                        item.link = pEntry.getJSONObject(j).getString("link");
                        item.thumbnailUrl = pEntry.getJSONObject(j).getString("image");
                        item.desc = pEntry.getJSONObject(j).getString("desc");
                        addItem(item);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public boolean useGridLayout() {
        return true;
    }

    @Override
    public String getFeedAddress() {
        // Sets the heading from the same index that processJson uses, so heading and content
        // match. The address is the same for every group.
        setTitleText(titles[current]);
        setTitleImage(images[current]);
        return "https://blog.example/feeds/posts/default?alt=json";
    }

    @Override
    public void onBackPressed() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Quit?");
        alertDialog.setMessage("Are you sure want to Quit?");
        // setButton sets the Yes action and setButton2 the No action.
        alertDialog.setButton("Yes", new ExitOnClickListener());
        alertDialog.setButton2("No", new DismissOnClickListener());
        alertDialog.show();
    }

    class ExitOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity.
            finishAffinity();
        }
    }

    class DismissOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog and leaves the activity running.
            dialog.dismiss();
        }
    }
}
