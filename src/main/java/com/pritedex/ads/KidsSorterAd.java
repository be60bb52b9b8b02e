package com.pritedex.ads;

public class KidsSorterAd extends AdItem {

    public KidsSorterAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // Fixed identifier. The host package, locale index and store flag pass through from the
        // caller.
        super(fromPackage, "com.pritedex.kids.sorter", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_kids_sorter;
    }

    @Override
    public String getDescription() {
        // Both languages have text, so no locale gets an empty description here.
        return isRussian()
            ? "Любимая игра всех малышей Рамки-вкладыши теперь в Вашем телефоне! Попробуйте новинку!"
            : "Try our educational game for babies and preschoolers! Sort the wooden blocks by shapes!";
    }
}
