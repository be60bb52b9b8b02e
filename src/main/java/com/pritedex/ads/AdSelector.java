/*
 * Chooses six distinct ads and a localized heading. The constructor builds one ad object per
 * advertised package, marks two pairs as mutually exclusive, and checks the count against
 * AdWeights.packageNames. pickAds copies that list and calls pickWeightedAd six times. Each call
 * draws an item with probability proportional to its weight, then removes it, or its whole
 * exclusive group, from the copy so later draws cannot repeat it. getRandomTitle and every ad use
 * the same locale index, chosen once in the constructor.
 */
package com.pritedex.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

public class AdSelector {

    /**
     * Row 0 is used by default and row 1 when the country is RU, indexed by localeIndex;
     * getRandomTitle sizes its draw from row 0 alone, so every row must have the same length, four
     * here.
     */
    private static final String[][] titles = {
            {"Recommended", "You’ll like it", "More apps", "Find out more apps"},
            {"Рекомендуем", "Вам понравится", "Еще приложения", "Узнайте больше"},
    };

    /**
     * Members of one group exclude each other within a pick: drawing any of them removes all of
     * them. Each AdSelector has its own groups.
     */
    private final ArrayList exclusiveGroupA = new ArrayList();
    private final ArrayList exclusiveGroupB = new ArrayList();
    /**
     * Either 0 or 1, matching the two title rows and the two slots a LocaleWeight stores; assigned
     * only in the constructor.
     */
    private int localeIndex;
    /**
     * AdItem objects in construction order; pickAds works on a copy and never removes from this
     * list.
     */
    ArrayList ads = new ArrayList();

    public AdSelector(String packageName, Locale locale, boolean amazonStore) {
        // Only the country part is compared, so Locale("ru", "US") still gets index 0 and
        // Locale("en", "RU") gets 1.
        if (locale.getCountry().equals("RU")) {
            localeIndex = 1;
        } else {
            localeIndex = 0;
        }
        ads.add(new MemoryAd(packageName, localeIndex, amazonStore));
        ads.add(new ArithmeticAd(packageName, localeIndex, amazonStore));
        ads.add(new BusinessCardAd(packageName, localeIndex, amazonStore));
        ads.add(new FingerBookAd(packageName, localeIndex, amazonStore));
        // The ad just added is the last element, so this puts that same object into the group,
        // where pickWeightedAd finds it with contains.
        exclusiveGroupB.add(ads.get(ads.size()-1));
        ads.add(new ZooBookAd(packageName, localeIndex, amazonStore));
        exclusiveGroupB.add(ads.get(ads.size()-1));
        ads.add(new ClashOfClansGuideAd(packageName, localeIndex, amazonStore));
        ads.add(new EruditionAd(packageName, localeIndex, amazonStore));
        ads.add(new FormulaQuizAd(packageName, localeIndex, amazonStore));
        ads.add(new FormulatorAd(packageName, localeIndex, amazonStore));
        ads.add(new GeneralQuizAd(packageName, localeIndex, amazonStore));
        ads.add(new KidsMemoryAd(packageName, localeIndex, amazonStore));
        ads.add(new MelodyMemoryAd(packageName, localeIndex, amazonStore));
        ads.add(new AgarioSkinsAd(packageName, localeIndex, amazonStore));
        ads.add(new SoccerAd(packageName, localeIndex, amazonStore));
        ads.add(new VatAd(packageName, localeIndex, amazonStore));
        exclusiveGroupA.add(ads.get(ads.size()-1));
        ads.add(new VatFullAd(packageName, localeIndex, amazonStore));
        exclusiveGroupA.add(ads.get(ads.size()-1));
        ads.add(new VatClassicAd(packageName, localeIndex, amazonStore));
        ads.add(new CalculatorPlusAd(packageName, localeIndex, amazonStore));
        ads.add(new WordDropAd(packageName, localeIndex, amazonStore));
        ads.add(new FlashcardsAd(packageName, localeIndex, amazonStore));
        ads.add(new AlchemyGuideAd(packageName, localeIndex, amazonStore));
        ads.add(new RoyaleGuideAd(packageName, localeIndex, amazonStore));
        ads.add(new RoyaleAnalyzerAd(packageName, localeIndex, amazonStore));
        ads.add(new RoyaleGeneratorAd(packageName, localeIndex, amazonStore));
        ads.add(new KidsSorterAd(packageName, localeIndex, amazonStore));
        ads.add(new DiepGuideAd(packageName, localeIndex, amazonStore));
        ads.add(new MinecraftSkinsAd(packageName, localeIndex, amazonStore));
        ads.add(new ClashMyFaceAd(packageName, localeIndex, amazonStore));
        ads.add(new AvatarMakerAd(packageName, localeIndex, amazonStore));
        ads.add(new PokeselfieAd(packageName, localeIndex, amazonStore));
        // Only the counts are compared, 30 ads against 30 package names here, so a swapped or
        // misspelled package would pass this check.
        if (ads.size() != AdWeights.packageNames.length) {
            throw new IllegalArgumentException("Wrong ads classes count");
        }
    }

    /**
     * Adds each item getWeight() times, so a uniform draw is proportional to weight: weights 2 and
     * 6 give a list of 8 and chances of 2/8 and 6/8. Weight 0 is never drawn. If items is empty or
     * every weight is 0, the list is empty and get(0) throws IndexOutOfBoundsException. Removes
     * the drawn entries from the caller's list.
     */
    private AdItem pickWeightedAd(ArrayList items) {
        ArrayList weightedList = new ArrayList();
        int index, counter;
        for (Object entry : items) {
            AdItem item = (AdItem) entry;
            for (counter = 0; counter < item.getWeight(); counter++) {
                weightedList.add(item);
            }
        }
        // Math.random() is below 1, so index runs from 0 to size - 1.
        index = (int)(Math.random() * weightedList.size());
        AdItem selectedItem = (AdItem)weightedList.get(index);
        // Picking one member of an exclusive group removes the whole group
        if (exclusiveGroupA.contains(selectedItem)) {
            for (Object groupItem : exclusiveGroupA) {
                items.remove(groupItem);
            }
        } else if (exclusiveGroupB.contains(selectedItem)) {
            for (Object groupItem : exclusiveGroupB) {
                items.remove(groupItem);
            }
        } else {
            items.remove(selectedItem);
        }
        return selectedItem;
    }

    public String getRandomTitle()
    {
        int index = (int)(Math.random() * titles[0].length);
        return titles[localeIndex][index];
    }

    /**
     * Six draws without repetition need at least six items of positive weight to remain after
     * exclusive-group removals, or pickWeightedAd throws.
     */
    public ArrayList pickAds() {
        int counter;
        ArrayList list = new ArrayList();
        // Copy, because pickWeightedAd removes drawn items from the list it is given.
        ArrayList sourceList = new ArrayList();
        for (Object ad : ads) {
            sourceList.add(ad);
        }
        for (counter = 0; counter < 6; counter ++) {
            list.add(pickWeightedAd(sourceList));
        }
        for (counter = 0; counter < 6; counter ++) {
            AdItem listItem = (AdItem) list.get(counter);
            Log.d("weight", listItem.packageName + ": " + listItem.getWeight());
        }
        return list;
    }

}
