/*
 * Ad entry for the app id com.pritedex.vatcalculator.full. It hands that id to AdItem with the
 * calling package, locale index and store flag. It shares VatAd's description texts word for word
 * and differs in icon and id. It is the only ad here whose isFree returns false, which reaches the
 * grid under ATTRIBUTE_FREE.
 */
package com.pritedex.ads;

public class VatFullAd extends AdItem {

    public VatFullAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.vatcalculator.full", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_vatfull;
    }

    @Override
    public String getDescription() {
        return isRussian() ?
                "Самый простой в использовании калькулятор НДС и калькулятор скидок! 100 000 пользователей уже оценили преимущества, присоединяйтесь и вы!" :
                "The easiest in use calculator of  VAT and discounts! 100,000 users have already appreciated the advantages, please join!";
    }

    @Override
    public boolean isFree() {
        return false;
    }
}
