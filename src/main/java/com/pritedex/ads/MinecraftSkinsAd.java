/*
 * Promotes the skins app: the constructor forwards the caller's package, locale index and store
 * flag to AdItem with this app's fixed id, and the overrides return its icon, its description and
 * true from isEnabled, so the entry always reports itself enabled.
 */
package com.pritedex.ads;

public class MinecraftSkinsAd extends AdItem {
    public MinecraftSkinsAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.minecraftskins", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_minecraftskins;
    }

    @Override
    public String getDescription() {
        // The choice of text depends only on isRussian(); there is no third language.
        return isRussian() ?
                "Играете в Майнкрафт? В этом приложении мы собрали огромное количество скинов. Будьте уникальны, скачивайте прямо сейчас!"
                : "Are you Minecraft player? In this app, we have collected huge amount of skins! Be unique, download now!";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
