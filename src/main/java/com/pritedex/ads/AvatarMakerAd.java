/*
 * Supplies one ad entry to AdItem by overriding three hooks: it always reports itself enabled,
 * names its icon drawable and returns Russian or English text depending on isRussian(). The
 * subclass keeps no fields of its own; everything the constructor gets is handed straight to the
 * superclass.
 */
package com.pritedex.ads;

/**
 * Ad entry for "com.pritedex.game.avatar". All other constructor arguments are passed up unchanged.
 */
public class AvatarMakerAd extends AdItem {

    public AvatarMakerAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.game.avatar", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_avatar_maker;
    }

    @Override
    public String getDescription() {
        // When isRussian() is false, every locale falls through to the English text.
        return isRussian()
            ? "Ищите аватарку с героем Clash Royale? Создайте ее самостоятельно в нашем генераторе аватарок! Все герои Clash Royale, множество веселых стикеров, флагов государств и смайлов! Вам понравится!"
            : "Are looking for avatar with hero of Clash Royale? Create it by yourself in our generator of avatars! All heroes of Clash Royale, a lot of funny stickers, flags and smiles! You'll like it!";
    }
}
