/*
 * Describes one cross-promotion entry to AdItem: a fixed target package id, an icon drawable, a
 * description in Russian when isRussian() holds and in English otherwise, and an enabled flag that
 * is always true.
 */
package com.pritedex.ads;

/**
 * Ad entry for the kids memory game; its package id extends "com.pritedex.memory".
 */
public class KidsMemoryAd extends AdItem {
    public KidsMemoryAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.memory.kids", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_memory_kids;
    }

    @Override
    public String getDescription() {
        return isRussian() ?
                "Веселая тренировка памяти для маленьких гениев - это  красочная игра Найди пару. Попробуйте!"
                : "Funny game that develops memory of your little genius! Try it!";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
