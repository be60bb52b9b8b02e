package com.pritedex.ads;

/**
 * Ad entry for the melody memory game; the package id goes to AdItem together with the caller's
 * host package, locale index and store flag.
 */
public class MelodyMemoryAd extends AdItem {
    public MelodyMemoryAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.memory.kids.melody", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_melody_memory;
    }

    @Override
    public String getDescription() {
        // Any locale other than Russian gets the English text.
        return isRussian() ?
                "Новая уникальная игра! Найди пару одинаковых звуков. Понравится как взрослым так и детям, попробуйте!"
                : "New unique game! Find a pair of identical sounds. This game for adults and children, try it!";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
