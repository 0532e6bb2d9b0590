/*
 * Base screen that downloads a JSON feed on a background thread and shows the resulting posts in a
 * list or grid. Tapping a post opens its link. The subclass supplies the address, and its
 * processJson, which runs off the UI thread, turns the text into PostItems through addItem. A menu
 * choice first records the font choice and then goes to the subclass, which can then reload the
 * feed.
 */
package com.obnetia.yemh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import java.net.URL;
import java.util.*;

public abstract class JSONFeedActivity extends Activity {
    /**
     * Filled by addItem during processJson. refresh never clears it, so the next adapter shows
     * whatever processJson leaves here.
     */
    ArrayList<PostItem> posts = new ArrayList<>();
    /**
     * Stays 0 until a font item is chosen; then 1 means Zawgyi and 2 means Unicode.
     */
    int currentFont;
    TextView titleText;
    AbsListView list;

    public abstract String getFeedAddress();
    public abstract void processJson(String json);
    public abstract void _Options_Menu_Click(MenuItem _item);

    public boolean useGridLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleText = new TextView(this));
        // useGridLayout is read only here, so a subclass cannot change the layout after creation.
        layout.addView(list = useGridLayout() ? new GridView(this) : new ListView(this));
        // Casts the tapped item to PostItem, which holds because refresh fills the adapter with
        // posts.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(((PostItem) parent.getItemAtPosition(position)).link))));
        setContentView(layout);
        // Runs only after list exists, because refresh's last step sets the adapter on it.
        refresh();
    }

    public void setTitleImage(int resId) {
        titleText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void addItem(PostItem item) {
        posts.add(item);
    }

    public void refresh() {
        String address = getFeedAddress();
        new Thread(() -> {
            String json = "";
            // The \A delimiter makes the whole stream one token. On any failure, including an
            // empty stream where next throws, json stays empty and processJson still runs with "".
            try (Scanner scanner = new Scanner(new URL(address).openStream(), "UTF-8")) {
                json = scanner.useDelimiter("\\A").next();
            } catch (Exception e) {
            }
            processJson(json);
            ArrayList<PostItem> items = posts;
            // Views may only be touched on the UI thread. Each refresh installs a new adapter
            // whose cells show PostItem.toString.
            runOnUiThread(() -> list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items)));
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // For example, choosing R.id.unicode sets 2, while any other item keeps the previous
        // value.
        currentFont = id == R.id.zawgyi ? 1 : id == R.id.unicode ? 2 : currentFont;
        // The subclass runs after currentFont is updated, so it already sees the new choice.
        _Options_Menu_Click(item);
        return true;
    }
}
