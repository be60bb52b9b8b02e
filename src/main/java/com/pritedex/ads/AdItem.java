package com.pritedex.ads;

/**
 * One promoted app. Its weight comes from AdWeights for the host package, this app and the
 * locale index (1 for the country RU, else 0).
 */
public abstract class AdItem {

    private final String fromPackage;
    private final int localeIndex;
    public final String packageName;

    public AdItem(String fromPackage, String appId, int localeIndex, boolean isAmazon) {
        this.fromPackage = fromPackage;
        this.packageName = appId;
        this.localeIndex = localeIndex;
    }

    public String getAppId() {
        return packageName;
    }

    /**
     * A disabled entry weighs 0, so AdSelector never draws it.
     */
    public int getWeight() {
        if (!isEnabled()) {
            return 0;
        }
        return AdWeights.getWeight(fromPackage, packageName, localeIndex);
    }

    public abstract int getIconRes();

    public abstract String getDescription();

    public boolean isFree() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isRussian() {
        return localeIndex == 1;
    }
}
