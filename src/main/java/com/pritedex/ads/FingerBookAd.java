/*
 * Ad entry for "com.pritedex.book.finger.full" with a fixed icon and a description that depends on
 * isRussian().
 */
package com.pritedex.ads;

public class FingerBookAd extends AdItem {

    public FingerBookAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.book.finger.full", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        // Of the ads in this package, this one alone returns false here.
        return false;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_bookfull;
    }

    @Override
    public String getDescription() {
        // The Russian text is identical to the one in ZooBookAd.
        return isRussian()
            ? "Ваш ребенок дошкольник? Развивайте речь и мелкую моторику малыша с помощью увлекательных пальчиковых игр. Попробуйте!"
            : "";
    }
}
