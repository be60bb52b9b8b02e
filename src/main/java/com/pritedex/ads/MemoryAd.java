/*
 * Defines the memory game ad: AdItem gets the caller's package, locale index, store flag and the
 * id "com.pritedex.memory", plus an icon, a two-language text and a constant true enabled flag.
 */
package com.pritedex.ads;

public class MemoryAd extends AdItem {
    public MemoryAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.memory", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_memory;
    }

    @Override
    public String getDescription() {
        return isRussian() ?
                "Тренируйте свою память с удовольствием! Это очень увлекательно, попробуйте!"
                : "The game develops your memory with pleasure! Try it!";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
