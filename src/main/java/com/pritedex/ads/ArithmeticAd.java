/*
 * Advertises the app "com.pritedex.math.marathon" by overriding three AdItem hooks: it is always
 * enabled, names its icon drawable and returns a description chosen by the inherited isRussian()
 * check.
 */
package com.pritedex.ads;

public class ArithmeticAd extends AdItem {

    public ArithmeticAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.math.marathon", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_arithmetic;
    }

    @Override
    public String getDescription() {
        // Two branches only: when isRussian() is true the Russian text is returned, and for any
        // other locale the English text is used.
        return isRussian()
            ? "Внимание, новое уникальное приложение! Тренируйся считать в уме! Много уровней сложности, отличная тренировка для мозга!"
            : "Attention, new and unique app! Train mental arithmetic! Many levels of difficulty, a great workout for your brain!";
    }
}
