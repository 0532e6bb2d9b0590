/*
 * Converts Myanmar text between Unicode and Zawgyi with ICU transliterators, looking one up by ID
 * on each call.
 */
package com.obnetia.yemh;

import android.icu.text.Transliterator;

public class FontConverter {
    public static String uni2zg(String text) {
        return Transliterator.getInstance("my-Zawgyi").transliterate(text);
    }

    public static String zg2uni(String text) {
        return Transliterator.getInstance("Zawgyi-my").transliterate(text);
    }
}
