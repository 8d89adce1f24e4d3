package com.jalranix.lottery.common;

//holds data about the lotteries available in the App.

public class Lotteries {

    public static int NUMBER_OF_LOTTERIES = 18;
    public static Lottery[] MyLotto = new Lottery[NUMBER_OF_LOTTERIES];
    public static int Current_Lotto = 0;

    //Adds a lottery object to the list
    public static void addlotto(int thelotto, String theName, int theBalls, int thePrizes, int theRegion) {
        // Current_Lotto is both the array slot and the Lottery's internal ID, so InternalID always
        // equals its index in MyLotto. The slot is filled before Setup.SetupLotto gets that index.
        MyLotto[Current_Lotto] = new Lottery(Current_Lotto, thelotto, theName, theBalls, thePrizes, theRegion);
        Setup.SetupLotto(Current_Lotto, thelotto);
        // The 18 calls below fill the array exactly. One more call without raising
        // NUMBER_OF_LOTTERIES throws ArrayIndexOutOfBoundsException.
        Current_Lotto++;
    }

    //define the Lotteries which will be used within the App
    //(lottery id, name, balls, prizes, region)
    public static void setupLotteries() {
        Current_Lotto = 0; //reset
        // A fresh array means calling this again rebuilds the list instead of appending to it. The
        // earlier Lottery objects, with their selected flags, are dropped.
        MyLotto = new Lottery[NUMBER_OF_LOTTERIES];

        // Call order fixes each lottery's internal index: EuroJackpot is 0 and South Africa
        // Powerball is 17. Reordering changes the index every other lookup uses.
        addlotto(379, "EuroJackpot", 7, 12, 1);
        addlotto(1, "EuroMillions", 7, 13, 1);
        addlotto(374, "German Lotto", 8, 8, 1);
        addlotto(8, "Irish Lottery", 7, 7, 1);
        addlotto(16, "SuperEnalotto", 8, 11, 1);
        addlotto(2, "UK National Lottery", 7, 5, 1);

        addlotto(9, "CA Super Lotto Plus", 6, 9, 2);
        addlotto(7, "Canada Lotto 6/49", 8, 6, 2);
        addlotto(17, "Canada Lotto Max", 9, 7, 2);
        addlotto(14, "Mega Millions", 7, 9, 2);
        addlotto(11, "New York Lotto", 7, 5, 2);
        addlotto(6, "USA Powerball", 7, 9, 2);

        addlotto(263, "Mega Sena", 6, 3, 3);

        addlotto(280, "Australian Powerball", 6, 7, 4);
        addlotto(376, "New Zealand Lotto", 7, 6, 4);
        addlotto(377, "New Zealand Powerball", 8, 6, 4);
        addlotto(279, "Oz Lotto", 9, 7, 4);

        addlotto(335, "South Africa Powerball", 6, 8, 5);

    }
}
