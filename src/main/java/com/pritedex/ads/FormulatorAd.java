/*
 * Ad entry for the "com.pritedex.formulator" calculator app. It is always enabled, uses a fixed
 * drawable and gives a description in the language that isRussian() selects.
 */
package com.pritedex.ads;

public class FormulatorAd extends AdItem {

    public FormulatorAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.formulator", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_formulator;
    }

    @Override
    public String getDescription() {
        // Both branches are fixed literals, so nothing here depends on runtime state beyond the
        // inherited language check.
        return isRussian()
            ? "Калькулятор нового поколения! Вы можете создать формулы со ссылками на результаты предыдущих формул. Попробуйте!"
            : "Calculator of a new generation! You can create formulas with links to the results of the preceding formulas. Try it!";
    }
}
