package com.jalranix.lottery.common;

import com.welveza.multilotto.R;

import java.util.Locale;

//holds data about the languages available.

public class Languages {

    //currently supported languages
    public static final int NUMBER_OF_LANGUAGES = 5;

    /**
     * Fixed at NUMBER_OF_LANGUAGES slots, so addlanguage indexes must be 0..4. Any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static Language[] MyLanguage = new Language[NUMBER_OF_LANGUAGES];
    public static int Current_Lotto = 0;
    /**
     * Starts at -1, which is not a valid index into MyLanguage.
     */
    public static int CURRENT_LANGUAGE = -1;


    /**
     * Overwrites whatever was already stored at that index.
     */
    public static void addlanguage(int thelanguage, String theName, int theFlag, Locale theLocale) {
        MyLanguage[thelanguage] = new Language(theName, theFlag, theLocale);
    }

    //create language object
    //assume that if something like 'ES" is used, then then region is "ES".
    public static void setupLanguages() {
        addlanguage(0, "English", R.drawable.flag_en, Locale.ENGLISH);
        addlanguage(1, "Italiano", R.drawable.flag_it, Locale.ITALIAN);
        addlanguage(2, "Español", R.drawable.flag_es, new Locale("es", "ES"));
        addlanguage(3, "Deutsche", R.drawable.flag_de, Locale.GERMAN);
        addlanguage(4, "Français", R.drawable.flag_fr, Locale.FRENCH);
    }

}
