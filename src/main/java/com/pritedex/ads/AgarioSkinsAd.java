/*
 * Defines a fixed ad entry: a constant app id handed to AdItem, which picks its table weight, one
 * icon drawable and a Russian or English description chosen by the locale index.
 */
package com.pritedex.ads;

/**
 * Ad entry for the Agar.io skins app.
 */
public class AgarioSkinsAd extends AdItem {
    public AgarioSkinsAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.agarioskins", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_agarioskins;
    }

    @Override
    public String getDescription() {
        return isRussian() ?
                "Играете в Agar.io? В этом приложении мы собрали множество скинов для Вашей клетки. Выделяйтесь, скачивайте прямо сейчас!"
                : "Are you Agar.io player? In this app, we have collected a lot of skins for your cell. Stand out, download now!";
    }
}
