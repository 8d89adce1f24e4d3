package com.jalranix.lottery.common;

import java.util.Locale;

//Language class allows us to know what language has been selected

public class Language {

    private String name;
    private int flag;
    private Locale locale;

    /**
     * theFlag is a drawable resource ID for the flag image, not a bit flag.
     */
    public Language(String theName, int theFlag, Locale theLocale) {
        name = theName;
        flag = theFlag;
        locale = theLocale;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }


}
