/*
 * Ad entry for "com.pritedex.erudition" that is always enabled and has a fixed icon. Its
 * description is chosen by the inherited isRussian() check.
 */
package com.pritedex.ads;

public class EruditionAd extends AdItem {

    public EruditionAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // GeneralQuizAd uses the separate identifier "com.pritedex.education.erudition".
        super(fromPackage, "com.pritedex.erudition", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_erudition;
    }

    @Override
    public String getDescription() {
        return isRussian()
            ? "Любите викторины? Тогда новая интеллектуальная игра “Эрудиция” для вас. Расширяйте ваш кругозор во множествах областях знаний. Скачайте прямо сейчас!"
            : "";
    }
}
