/*
 * Reuses the About screen to show a plain list label.
 */
package com.obnetia.yemh;

public class Mp3_List extends About {
    {
        page = "Mp3 List";
    }
}
