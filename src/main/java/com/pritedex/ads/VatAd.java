/*
 * Ad entry for the app id com.pritedex.vatcalculator. It hands that id to AdItem with the calling
 * package, locale index and store flag. The description is chosen by isRussian() and is word for
 * word the same as VatFullAd's; only the icon, the id and the free flag (true here) differ.
 */
package com.pritedex.ads;

public class VatAd extends AdItem {

    public VatAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.vatcalculator", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_vat;
    }

    @Override
    public String getDescription() {
        return isRussian() ? 
                "Самый простой в использовании калькулятор НДС и калькулятор скидок! 100 000 пользователей уже оценили преимущества, присоединяйтесь и вы!" :
                "The easiest in use calculator of  VAT and discounts! 100,000 users have already appreciated the advantages, please join!";
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
