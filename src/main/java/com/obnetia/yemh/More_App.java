/*
 * Reuses the About screen to show the developer's store page as a link.
 */
package com.obnetia.yemh;

public class More_App extends About {
    {
        page = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    }
}
