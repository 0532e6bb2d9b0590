/*
 * Shows the text in page on a screen of its own and makes any web address in it a tappable link;
 * subclasses only swap page.
 */
package com.obnetia.yemh;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

public class About extends Activity {
    /**
     * Subclasses replace this in an instance initializer, which runs before onCreate reads it.
     */
    String page = "Myanmar songs and movies from the blog, in Zawgyi or Unicode.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setAutoLinkMask(Linkify.WEB_URLS);
        text.setText(page);
        setContentView(text);
    }
}
