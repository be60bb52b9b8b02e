/*
 * Ad entry for the "com.pritedex.flashcards" app. The three overrides return a constant enabled
 * flag, a constant drawable and a description whose language is decided by isRussian().
 */
package com.pritedex.ads;

public class FlashcardsAd extends AdItem {

    public FlashcardsAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.flashcards", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_flashcards;
    }

    @Override
    public String getDescription() {
        // Each language has its own wording here, so the two strings are not word-for-word
        // translations; both must be edited when the message changes.
        return isRussian()
            ? "Методика раннего развития малыша по карточкам Домана! Красочные картинки и 4 различных языка озвучивания, Ваш ребенок будет в восторге!"
            : "Try an effective method of early learning with our smart flashcards. \u0421olorful pics + 4 languages of voices = happy baby!";
    }
}
