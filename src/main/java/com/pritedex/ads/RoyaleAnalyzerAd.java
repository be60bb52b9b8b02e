/*
 * Promotes the deck analyzer app: its constructor forwards the caller's package, locale index and
 * store flag to AdItem along with the fixed id "com.pritedex.guide.royale.builder", and the
 * overrides supply the icon, a Russian or English description and isEnabled, which returns true
 * for every instance.
 */
package com.pritedex.ads;

public class RoyaleAnalyzerAd extends AdItem {
    public RoyaleAnalyzerAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.royale.builder", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_royale_analyzer;
    }

    @Override
    public String getDescription() {
        // The two texts are picked only by isRussian(); a new language needs a new branch
        // here.
        return isRussian() ?
                "Играете в Clash Royale? Это приложение позволит проанализировать Ваши игровые колоды, сконструировать новые хорошо сбалансированные на основе конкретно Ваших карт!"
                : "Are you Clash Royale player? This application allows you to analyze your game deck, construct new well-balanced game decks on the basis of your specific cards! Try it!";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
