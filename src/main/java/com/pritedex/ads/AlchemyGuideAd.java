package com.pritedex.ads;

/**
 * Ad entry with a fixed identifier. The host package, locale index and store flag come from the
 * caller unchanged.
 */
public class AlchemyGuideAd extends AdItem {

    public AlchemyGuideAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.alchemy", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_alchemy_guide;
    }

    @Override
    public String getDescription() {
        // Returns Russian text when isRussian() holds and English otherwise.
        return isRussian()
            ? "Играете в Алхимию? В этом руководстве мы собрали все рецепты для самых популярных игр жанра Алхимия! Скачивайте прямо сейчас!"
            : "Are you Alchemy player? In this guide, we have collected all the recipes for the most popular Alchemy games! Download it now!";
    }
}
