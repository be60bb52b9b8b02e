/*
 * Ad entry for the app id com.pritedex.vatcalculator.classic. It passes that id to AdItem along
 * with the calling package, locale index and store flag. It returns its icon, a Cyrillic or
 * English description picked by isRussian(), and true for isFree.
 */
package com.pritedex.ads;

public class VatClassicAd extends AdItem {

    public VatClassicAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.vatcalculator.classic", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_vat_classic;
    }

    @Override
    public String getDescription() {
        return isRussian() ? 
                "Классическая версия калькулятора НДС и скидок! Минимальные требования, максимальные возможности. Присоединяйтесь!" :
                "Classic version of VAT and discount calculator! Minimum requirements, the maximum opportunities. Join!";
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
