/*
 * Ad entry for the app id com.pritedex.guide.soccer. It passes that id to AdItem together with the
 * calling package, locale index and store flag. It returns its icon, a Cyrillic or English
 * description chosen by isRussian(), and true for isFree.
 */
package com.pritedex.ads;

public class SoccerAd extends AdItem {

    public SoccerAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.soccer", localeIndex, isAmazon);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_soccer;
    }

    @Override
    public String getDescription() {
        return isRussian() ? 
                "Играете в Soccer Stars? Качайте приложение со множеством позиций с прицельной стрелкой. Результат каждой атаки - ГОЛ!" :
                "Do you play Soccer Stars? Download the application with a variety of positions with the aiming arrow. The result of each attack - Goal!";
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
