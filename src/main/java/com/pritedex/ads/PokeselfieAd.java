/*
 * Promotes the selfie and collage app: the constructor hands AdItem the caller's package, locale
 * index, store flag and the fixed id "com.pritedex.game.pokeselfie", and the overrides give its
 * icon drawable, a description in one of two languages and a constant true from isEnabled.
 */
package com.pritedex.ads;

public class PokeselfieAd extends AdItem {
    public PokeselfieAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.game.pokeselfie", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_pokeselfie;
    }

    @Override
    public String getDescription() {
        // Russian text when isRussian() is true, English for every other locale, including
        // unsupported ones.
        return isRussian() ?
                "Ловите покемонов? У нас их много! Попробуйте наше уникальное приложение - создавайте селфи, коллажи, приколы, аватарки из Ваших фото. Огромный выбор тематических картинок из Pokemon Go! Попробуйте!"
                : "Are you catching Pokémon? We have a lot of them! Try our application - it allows you to make selfie, collages, jokes, memes with your photos. Huge collection of thematic images from Pokemon Go! Try it now!";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
