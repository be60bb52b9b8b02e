/*
 * Ad entry for "com.pritedex.game.clashmyface" that keeps no state of its own and only overrides
 * hooks: enabled is hard-wired to true, the icon is a fixed drawable, and the description depends
 * on the inherited isRussian().
 */
package com.pritedex.ads;

public class ClashMyFaceAd extends AdItem {

    public ClashMyFaceAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.game.clashmyface", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_clash_my_face;
    }

    @Override
    public String getDescription() {
        // Both strings are literals in the source, so changing the wording of either language
        // means editing this method.
        return isRussian()
            ? "Играете в Clash Royale? Попробуйте наше уникальное приложение - создавайте аватарки, коллажи, приколы из Ваших фото. Огромный выбор тематических картинок из Clash Royale! Будь первым!"
            : "Are you Clash Royale player? Try our application - it allows you to make avatars, collages, jokes, memes with your photos. Huge collection of thematic images from Clash Royale! Be the first!";
    }
}
