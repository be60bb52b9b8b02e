/*
 * Ad entry for a Clash of Clans guide with no fields of its own. It returns constant answers for
 * the enabled flag and the icon, and picks its description through isRussian().
 */
package com.pritedex.ads;

public class ClashOfClansGuideAd extends AdItem {

    public ClashOfClansGuideAd(String fromPackage, int localeIndex, boolean isAmazon) {
        // Fixed identifier "com.pritedex.guide.coc". The other arguments are forwarded as given.
        super(fromPackage, "com.pritedex.guide.coc", localeIndex, isAmazon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconRes() {
        // The icon resource name does not match the class name, so renaming one does not rename
        // the other.
        return R.drawable.ad_cocbase;
    }

    @Override
    public String getDescription() {
        return isRussian()
            ? "Играете в Clash of Clans? Тогда это руководство для вас. Более 300 карт, попробуйте!"
            : "Do you play Clash of Clans? Then this guide is for you. More than 300 maps, try it!";
    }
}
