/*
 * Ad entry for the app id com.pritedex.worddrop. It passes that id to AdItem with the calling
 * package, locale index and store flag. It supplies its icon, a Cyrillic or English description
 * selected by isRussian(), and true for isFree.
 */
package com.pritedex.ads;

public class WordDropAd extends AdItem {

    public WordDropAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.worddrop", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_worddrop;
    }

    @Override
    public String getDescription() {
        return isRussian() ?
                "Новая увлекательная игра Словопад! Составляйте слова, переставляя буквы. Вам обязательно понравится!" :
                "Wow, new unique app Word Drop! Construct the words by rearranging the letters. You will like it!\u200b";
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
