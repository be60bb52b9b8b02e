/*
 * Ad entry for a Diep.io guide. Its constructor only fixes the identifier, and the three overrides
 * return constants, apart from the description, which switches language on isRussian().
 */
package com.pritedex.ads;

public class DiepGuideAd extends AdItem {

    public DiepGuideAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // This identifier does not follow the "com.pritedex.guide.*" form used by the other guides.
        super(fromPackage, "com.pritedex.diepguide", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        // The drawable is referenced through the generated R class, so a renamed or missing
        // resource causes a compile error.
        return R.drawable.ad_diep_guide;
    }

    @Override
    public String getDescription() {
        return isRussian()
            ? "Играете в Diep.io? В этом руководстве мы собрали все классы танков и лучшие стратегии развития! Скачивайте прямо сейчас!"
            : "Are you Diep.io player? In this guide, we have collected all the tank classes and best evolution strategies! Download it now!";
    }
}
