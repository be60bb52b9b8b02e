/*
 * Parses one weight cell, either a single number or "a/b", into a weight for locale index 0 and
 * one for index 1, and returns them by index.
 */
package com.pritedex.ads;

public class LocaleWeight {

    private final int[] values = new int[2];

    public LocaleWeight(String weightEntry) {
        String[] entryArray = weightEntry.split("/");
        // "0/3" gives {0, 3}, and a single "5" fills both slots with {5, 5}. Parts after a second
        // slash are ignored, and an empty cell throws NumberFormatException.
        values[0] = Integer.valueOf(entryArray[0]);
        if (entryArray.length == 1) {
            values[1] = Integer.valueOf(entryArray[0]);
        } else {
            values[1] = Integer.valueOf(entryArray[1]);
        }
    }

    public int getWeight(int localeId) {
        if ((localeId < 0) || (localeId > 1)) {
            throw new IllegalArgumentException("Wrong localeId");
        }
        return values[localeId];
    }

}
