/*
 * Ad entry for the app id com.pritedex.guide.royale. It passes that id to AdItem with the caller's
 * package, locale index and store flag. It returns its own icon, the Cyrillic description when
 * isRussian() is true and English otherwise, and always reports itself free.
 */
package com.pritedex.ads;

public class RoyaleGuideAd extends AdItem {

    public RoyaleGuideAd(String fromPackage, int localeIndex,
            boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.royale", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_royale_guide;
    }

    @Override
    public String getDescription() {
        return isRussian() ? 
                "Играете в Clash Royale? В этом руководстве мы собрали все лучшие стратегии для любого набора войск! Скачивайте прямо сейчас!" :
                "Are you Clash Royale player? In this guide, we have collected all the best strategy for any set of forces! Download it now!";
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
