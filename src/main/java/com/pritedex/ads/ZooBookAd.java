/*
 * Ad entry for "com.pritedex.book.zoo" that is always enabled, has a fixed icon and picks its
 * description through isRussian().
 */
package com.pritedex.ads;

public class ZooBookAd extends AdItem {

    public ZooBookAd(String fromPackage, int localeIndex, boolean isAmazon) {
        super(fromPackage, "com.pritedex.book.zoo", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ad_bookzoo;
    }

    @Override
    public String getDescription() {
        // This Russian text is the same as FingerBookAd's, so changing one does not update the
        // other.
        return isRussian()
            ? "Ваш ребенок дошкольник? Развивайте речь и мелкую моторику малыша с помощью увлекательных пальчиковых игр. Попробуйте!"
            : "";
    }
}
