/*
 * Ad entry for "com.pritedex.education.formula" whose overrides all return constants, except the
 * description, which chooses between two literals through the inherited isRussian() check.
 */
package com.pritedex.ads;

/**
 * Always-enabled ad. The host package, locale index and store flag are forwarded unchanged.
 */
public class FormulaQuizAd extends AdItem {

    public FormulaQuizAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.education.formula", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        // The drawable name is fixed at compile time through R.
        return R.drawable.ad_formula1;
    }

    @Override
    public String getDescription() {
        // The English text contains escaped double quotes around the game title, so any edit must
        // keep the backslashes or the literal will break.
        return isRussian()
            ? "Нравятся викторины и Вы знаете английский язык? Попробуйте новую викторину с вопросами об истории Формулы-1 на английском!"
            : "Wow! The popular game \"Formula-1 Quiz\" is now available on Google Play! Do you accept the challenge?";
    }
}
