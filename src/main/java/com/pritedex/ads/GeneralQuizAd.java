/*
 * Ad entry for a general-knowledge quiz. It adds no fields: the constructor fixes the identifier,
 * isEnabled() and getIconRes() return constants, and getDescription() switches language on
 * isRussian().
 */
package com.pritedex.ads;

public class GeneralQuizAd extends AdItem {

    public GeneralQuizAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // This identifier is distinct from EruditionAd's "com.pritedex.erudition" despite the similar
        // wording.
        super(fromPackage, "com.pritedex.education.erudition", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_generalquiz;
    }

    @Override
    public String getDescription() {
        // The Russian text describes an English-language quiz, while the English text uses escaped
        // quotes around the title; both branches need checking together when either one changes.
        return isRussian()
            ? "Нравятся викторины и Вы знаете английский язык? Попробуйте новую викторину с вопросами на общие знания на английском!"
            : "Do you like quizzes? Then a new intellectual game \"General Knowledge\" for you. Expand your horizons in many areas of knowledge. Download now!";
    }
}
