package com.pritedex.ads;

public class CalculatorPlusAd extends AdItem {

    public CalculatorPlusAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // The identifier is the only per-class value passed up. The host package, locale index and
        // store flag arrive from the caller.
        super(fromPackage, "com.pritedex.calculatorplus", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_calc_plus;
    }

    @Override
    public String getDescription() {
        // Returns English whenever isRussian() is false. Neither branch can return null.
        return isRussian()
            ? "Новый удобный калькулятор для повседневных расчётов с возможностью выбора дополнительных функций к результату вычислений!"
            : "A new handy calculator for everyday calculations with a choice of additional functions to the result of the calculation!";
    }
}
