/*
 * One feed entry, with toString giving its cell text: title, a line break, then description.
 */
package com.obnetia.yemh;

public class PostItem {
    public String title, link, thumbnailUrl, desc;

    @Override
    public String toString() {
        return title + "\n" + desc;
    }
}
