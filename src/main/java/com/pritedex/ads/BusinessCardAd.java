package com.pritedex.ads;

public class BusinessCardAd extends AdItem {

    public BusinessCardAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // The identifier is fixed here. The host package, locale index and store flag pass through
        // exactly as the caller gave them.
        super(fromPackage, "com.pritedex.activity", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_bcard;
    }

    @Override
    public String getDescription() {
        // The language choice rests on the inherited isRussian(), and any other answer yields
        // English.
        return isRussian()
            ? "Бумажные визитки - это прошлый век! Скачайте электронный менеджер визиток и легко обменивайтесь контактами с коллегами и друзьями."
            : "Paper business cards are in  the past! Download electronic business card manager and easily share contacts with friends and colleagues.";
    }
}
