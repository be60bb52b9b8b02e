/*
 * Holds a static table giving, for each host package, how strongly it advertises every other
 * package in each of two locales. The class initializer parses one text row per host into a map
 * from advertised package to LocaleWeight. It first checks that the number of rows and the number
 * of columns in each row both equal packageNames.length, and any mismatch makes class
 * initialization fail. getWeight then looks up host, advertised package and locale index, while
 * AdSelector compares its ad count against packageNames.length.
 */
package com.pritedex.ads;

import java.util.HashMap;

public class AdWeights {

    /**
     * Order matters: entry i names both the host of text row i and the advertised package of
     * column i in every row. Adding a package means adding one row and one column at the same
     * position, plus one ad in AdSelector so that its count check still passes.
     */
    public static final String[] packageNames = new String[] {
            "com.pritedex.memory",
            "com.pritedex.agarioskins",
            "com.pritedex.guide.soccer",
            "com.pritedex.guide.coc",
            "com.pritedex.worddrop",
            "com.pritedex.math.marathon",
            "com.pritedex.formulator",
            "com.pritedex.activity",
            "com.pritedex.vatcalculator",
            "com.pritedex.vatcalculator.classic",
            "com.pritedex.vatcalculator.full",
            "com.pritedex.erudition",
            "com.pritedex.book.zoo",
            "com.pritedex.book.finger.full",
            "com.pritedex.education.erudition",
            "com.pritedex.education.formula",
            "com.pritedex.flashcards",
            "com.pritedex.memory.kids",
            "com.pritedex.memory.kids.melody",
            "com.pritedex.calculatorplus",
            "com.pritedex.guide.alchemy",
            "com.pritedex.guide.royale",
            "com.pritedex.guide.royale.builder",
            "com.pritedex.guide.royale.generator",
            "com.pritedex.kids.sorter",
            "com.pritedex.diepguide",
            "com.pritedex.minecraftskins",
            "com.pritedex.game.clashmyface",
            "com.pritedex.game.avatar",
            "com.pritedex.game.pokeselfie",
    };

    /**
     * Maps each host package name to a HashMap from advertised package name to LocaleWeight. It is
     * filled once by the static initializer, and afterwards getWeight only reads it.
     */
    private static HashMap weights = new HashMap();

    static {
        // One line per host package, one column per advertised package; "a/b" gives separate weights per locale
        String weightsLines =
                        "0       2       2       2       5       3       1       1       1       1       1       0/3     0/2     0/2     3/1      0         6         8       8       1       6        6       6       6       6     2      2       6      6      6   ," +
                        "6       0       10      10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       6        8       8       8       1     10     10      8      8      8   ," +
                        "6       8       0       10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       1        8       8       8       1     8      8       8      8      8   ," +
                        "6       8       10      0       6       3       1       1       1       1       1       0/1     0/0     0/0     3/0      0         1         1       1       1       1        20      20      20      1     5      5       20     20     20  ," +
                        "6       2       2       2       0       3       1       1       1       1       1       0/5     0/2     0/2     5/0      0         6         6       6       1       5        5       5       5       6     2      2       5      5      5   ," +
                        "10      1       1       1       5       0       5       5       6       6       5       0/8     0/2     0/2     8/0      0         2         2       2       6       3        3       3       3       2     1      1       3      3      3   ," +
                        "5       1       1       1       5       5       0       5       10      10      6       0/5     0/3     0/3     5/0      0         3         3       3       10      1        1       1       1       3     1      1       1      1      1   ," +
                        "5       1       1       1       5       5       6       0       10      10      6       0/5     0/3     0/3     5/0      0         3         3       3       10      1        1       1       1       3     1      1       1      1      1   ," +
                        "5       1       1       1       5       5       6       5       0       1       10      0/5     0/3     0/3     5/1      0         3         3       3       10      1        1       1       1       3     1      1       1      1      1   ," +
                        "5       1       1       1       5       5       6       5       5       0       10      0/5     0/3     0/3     5/1      0         3         3       3       10      1        1       1       1       3     1      1       1      1      1   ," +
                        "5       1       1       1       5       5       6       5       0       0       0       0/5     0/3     0/3     5/0      0         3         3       3       9       1        1       1       1       3     1      1       1      1      1   ," +
                        "10      2       2       2       5       5       3       5       5       5       1       0       3       3       1        0         6         6       6       5       6        6       6       6       6     2      2       6      6      6   ," +
                        "6       1       1       1       5       1       3       1       3       3       3       6       0       10      0        0         8         9       9       3       5        5       5       5       8     1      1       5      5      5   ," +
                        "6       1       1       1       5       1       3       1       3       3       3       6       0       0       0        0         8         9       9       3       3        3       3       3       8     1      1       3      3      3   ," +
                        "6       2       2       2       5       5       3       5       5       5       5       0       0       0       0        0         6         6       6       5       6        6       6       6       6     2      2       6      6      6   ," +
                        "6       1       8       1       5       5       1       1       1       1       1       0       0       0       10       0         6         6       6       1       1        1       1       1       6     2      2       1      1      1   ," +
                        "6       1       1       1       5       3       1       1       1       1       1       0/9     0/10    0/9     5/1      0         0         10      10      1       3        3       3       3       10    2      2       3      3      3   ," +
                        "6       1       1       1       5       3       1       1       1       1       1       0/9     0/10    0/9     5/1      0         9         0       10      1       3        3       3       3       10    2      2       3      3      3   ," +
                        "6       1       1       1       5       3       1       1       1       1       1       0/9     0/10    0/9     5/1      0         9         10      0       1       3        3       3       3       10    2      2       3      3      3   ," +
                        "5       1       1       1       5       5       6       5       10      10      5       0/5     0/3     0/1     5/1      0         3         3       3       0       3        3       3       3       3     1      1       3      3      3   ," +
                        "6       6       3       3       6       3       1       1       1       1       1       0/10    0/3     0/1     8/1      0         6         6       6       5       0        3       3       3       5     5      5       3      3      3   ," +
                        "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        0       20      20      1     5      8       0      0      0   ," +
                        "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      0       20      1     5      5       20     20     20  ," +
                        "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      20      0       1     5      5       20     20     20  ," +
                        "6       1       1       1       5       3       1       1       1       1       1       0/6     0/10    0/9     6/1      0         10        10      10      1       5        5       5       5       0     2      2       5      5      5   ," +
                        "6       10      6       10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       6        8       8       8       1     0      10      8      8      8   ," +
                        "6       10      6       10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       6        8       8       8       1     10     0       8      8      8   ," +
                        "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      20      20      1     5      5       0      20     20  ," +
                        "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      20      20      1     5      5       20     0      20  ," +
                        "6       8       8       8       6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        7       7       7       1     5      5       20     10     0   ,";
        // Rows are separated by commas and columns by whitespace. A cell with one number applies
        // to both locales, while "a/b" gives locale 0 weight a and locale 1 weight b. For example,
        // row 0, column 11 reads "0/3", so com.pritedex.memory shows com.pritedex.erudition with
        // weight 0 at index 0 and 3 at index 1. String.split drops trailing empty strings, so the
        // final comma adds no empty row.
        String[] weightsLinesArray = weightsLines.split(",");

        // An exception thrown here surfaces as ExceptionInInitializerError on first use of the
        // class, and later uses get NoClassDefFoundError.
        if (packageNames.length != weightsLinesArray.length) {
            throw new IllegalArgumentException("Wrong weight lines or packages count");
        }
        for (int counter = 0; counter < packageNames.length; counter++)
        {
            // Each row must start with a digit: leading whitespace would produce an empty first
            // token and fail the count check, while trailing spaces before the comma produce
            // trailing empty tokens that split drops.
            String[] currWeights = weightsLinesArray[counter].split("\\s+");
            if (currWeights.length != packageNames.length) {
                throw new IllegalArgumentException("Wrong weights count in line " + counter);
            }
            HashMap currMap = new HashMap();
            for (int weightIndex = 0; weightIndex < packageNames.length; weightIndex++) {
                // A cell that is not a number, or not two numbers around a slash, throws
                // NumberFormatException from LocaleWeight, which also aborts class initialization.
                LocaleWeight currLocaleWeight = new LocaleWeight(currWeights[weightIndex]);
                // Columns are keyed by package name, so lookups no longer depend on column
                // position once parsing is done.
                currMap.put(packageNames[weightIndex],currLocaleWeight);
            }
            // A package name listed twice in packageNames would make the later row replace the
            // earlier one here, and the later column replace the earlier one in every row map.
            weights.put(packageNames[counter],currMap);
        }
    }

    /**
     * localeId must be 0 or 1, or LocaleWeight throws IllegalArgumentException. A mainPackage or
     * adPackage missing from packageNames gives a null lookup and then a NullPointerException,
     * since there is no default weight. For example, ("com.pritedex.memory",
     * "com.pritedex.agarioskins", 0) reads row 0, column 1 and returns 2.
     */
    public static int getWeight(String mainPackage, String adPackage, int localeId) {
        HashMap currMap = (HashMap) weights.get(mainPackage);
        LocaleWeight currLocaleWeight = (LocaleWeight) currMap.get(adPackage);
        return currLocaleWeight.getWeight(localeId);
    }

}
