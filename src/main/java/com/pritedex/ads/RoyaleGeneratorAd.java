/*
 * Ad entry for the app id com.pritedex.guide.royale.generator. The constructor hands AdItem this
 * id with the calling package, locale index and store flag. The overrides supply the grid icon, a
 * description that is the Cyrillic text when isRussian() returns true and the English text
 * otherwise, and a free flag of true.
 */
package com.pritedex.ads;

public class RoyaleGeneratorAd extends AdItem {

    public RoyaleGeneratorAd(String fromPackage, int localeIndex,
                             boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.royale.generator", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_royale_generator;
    }

    @Override
    public String getDescription() {
        return isRussian() ? 
                "Играете в Clash Royale? Это приложение позволит сгенерировать игровые колоды на основе имеющихся у Вас карт с учётом их уровня, попробуйте!" :
                "Are you Clash Royale player? This application will allow to generate game deck based on your existing cards, taking into account their level, try it!";
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
