package com.pritedex.ads;

public class KidsSorterAd extends AdItem {

    public KidsSorterAd(String name, int id, boolean flag) {
        // Fixed identifier. Name, id and flag pass through from the caller.
        super(name, "com.pritedex.kids.sorter", id, flag);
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
