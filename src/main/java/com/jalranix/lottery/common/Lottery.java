package com.jalranix.lottery.common;

//defines the properties of a Lottery/Lotto draw (e.g. what balls will be drawn, URLs, etc)

public class Lottery {

    private int InternalID; //the index in our lottery array
    private String LottoName; //the Full, readable name for the Lottery
    private int LottoID; //the number associated with the Lottery.

    private String LottoNameXMLTag; //the XML tag name for the Lottery

    private int NumberofBalls; //number of Lottery balls
    private int NumberofPrizes; //number of different prize categories

    private int BallsetsUsed; //how many different sets of balls used within this Lottery
    private int region; //the region the lottery is played in.

    /**
     * Counts, IDs and limits stay 0 and names stay null until addPrimary, addSecondary or
     * addTertiary is called.
     */
    private int PrimaryBalls = 0; //how many of the Primary balls are drawn
    private int SecondaryBalls = 0; //how many of the Secondary balls are drawn
    private int TertiaryBalls = 0; //how many of the Tertiary balls are drawn

    private int PrimaryBallsinline = 0; //how many Primary balls are lined up on one row
    private int SecondaryBallsinline = 0; //how many Secondary balls are lined up on one row
    private int TertiaryBallsinline = 0; //how many Tertiary balls are lined up on one row

    private String PrimaryBallsName; //the name of the Primary Ball group
    private String SecondaryBallsName; //the name of the Secondary Ball group
    private String TertiaryBallsName; //the name of the Tertiary Ball group

    private int PrimaryBallsID = 0; //the ID of the Primary Ball group
    private int SecondaryBallsID = 0; //the ID of the Secondary Ball group
    private int TertiaryBallsID = 0; //the ID of the Tertiary Ball group

    private int PrimaryBallsMax; //the maximum number of Primary Balls available to select
    private int SecondaryBallsMax; //the maximum number of Secondary Balls available to select
    private int TertiaryBallsMax; //the maximum number of Tertiary Balls available to select

    /**
     * Values are ball group numbers: 1 Primary, 2 Secondary, 3 Tertiary.
     */
    private int comparePwith = 1; //used for deciding which Ball group can be compared with another
    private int compareSwith = 2; //by default Primary balls compare with Primary, Secondary with Secondary, etc.
    private int compareTwith = 3;

    private String archiveURL; //URL for the lottery archive

    private boolean breakdownavailable; //tells us whether a breakdown of prizes is available.

    /**
     * Stays 0 until SetTimetodraw is called.
     */
    private long millstodraw = 0; //offset to the draw time, in milliseconds

    private boolean selected = false; //whether or not the lottery has been selected by the user
    private int currency; //the currency being used for the lottery

    /**
     * iID is the slot index in Lotteries.MyLotto; ID is the lottery ID that Graphics switches on.
     * Breakdowns start as available, and only nobreakdown turns them off.
     */
    public Lottery(int iID, int ID, String Name, int balls, int prizes, int reg) {
        breakdownavailable = true;

        InternalID = iID;
        LottoName = Name;
        LottoID = ID;
        NumberofBalls = balls;
        NumberofPrizes = prizes;
        region = reg;
    }

    public void setselected(boolean selecter) {
        selected = selecter;
    }

    public int getRegion() {
        return region;
    }

    /**
     * A theballset outside 1..3 is silently ignored. Only the targeted group's mapping changes.
     */
    public void SetCompare(int theballset, int thecompareset) {
        switch (theballset) {
            case 1:
                comparePwith = thecompareset;
                break;
            case 2:
                compareSwith = thecompareset;
                break;
            case 3:
                compareTwith = thecompareset;
                break;
        }
    }

    public boolean isselected() {
        return selected;
    }

    //converts an hours and minutes offset to milliseconds, less one hour
    public void SetTimetodraw(int thehours, int themins) {
        // The arithmetic is int and is widened to long only on assignment. For example, 20h 30m
        // gives 19*3600000 + 30*60000 = 70200000. thehours 0 gives a negative offset, and thehours
        // above about 597 overflows int.
        millstodraw = ((thehours - 1) * 3600000) + (themins * 60000);
    }

    public long getdrawoffset() {
        return millstodraw;
    }

    public void nobreakdown() {
        breakdownavailable = false;

    }

    public boolean breakdowns() {
        return breakdownavailable;
    }

    /**
     * A group adds its drawn count only when its Max is above 0. A group with Max 0 adds nothing
     * even if a count was set.
     */
    public int getselectednumber() {
        int thenumber = 0;
        if(PrimaryBallsMax > 0) {

            thenumber += PrimaryBalls;
        }
        if(SecondaryBallsMax> 0) {

            thenumber += SecondaryBalls;
        }
        if(TertiaryBallsMax> 0) {
            thenumber += TertiaryBalls;
        }
        return thenumber;
    }

    /**
     * Returns 0 for a theballset outside 1..3.
     */
    public int getCompare(int theballset) {
        int askCompare = 0;
        switch (theballset) {
            case 1:
                askCompare = comparePwith;
                break;
            case 2:
                askCompare = compareSwith;
                break;
            case 3:
                askCompare = compareTwith;
                break;
        }
        return askCompare;
    }

    /**
     * Resolves in two steps: ball set, then its compare group, then that group's ID. For example,
     * after SetCompare(2, 1), getCompareID(2) returns PrimaryBallsID. The result is 0 if either
     * step is out of range or that group was never added.
     */
    public int getCompareID(int theballset) {
        int askCompare = 0;
        switch (theballset) {
            case 1:
                askCompare = comparePwith;
                break;
            case 2:
                askCompare = compareSwith;
                break;
            case 3:
                askCompare = compareTwith;
                break;
        }
        int returnCompare = 0;
        switch (askCompare) {
            case 1:
                returnCompare = PrimaryBallsID;
                break;
            case 2:
                returnCompare = SecondaryBallsID;
                break;
            case 3:
                returnCompare = TertiaryBallsID;
                break;
        }
        return returnCompare;
    }

    public void addXMLTag(String XML) {
        LottoNameXMLTag = XML;
    }

    public void addNumberofBallsets(int ballsets) {
        BallsetsUsed = ballsets;
    }

    public void SetArchiveURL(String TheURL) {
        archiveURL = TheURL;
    }

    public String GetArchiveURL() {
        return archiveURL;
    }

    public void SetCurrency(int thecurrency) {
        currency = thecurrency;
    }

    public int GetCurrency() {
        return currency;
    }

    /**
     * Sets all five Primary fields together, and a second call replaces them. line is how many
     * balls go on one row.
     */
    public void addPrimary(int number, String Name, int ID, int Max, int line) {
        PrimaryBalls = number;
        PrimaryBallsName = Name;
        PrimaryBallsID = ID;
        PrimaryBallsMax = Max;
        PrimaryBallsinline = line;
    }

    public void addSecondary(int number, String Name, int ID, int Max, int line) {
        SecondaryBalls = number;
        SecondaryBallsName = Name;
        SecondaryBallsID = ID;
        SecondaryBallsMax = Max;
        SecondaryBallsinline = line;
    }

    public void addTertiary(int number, String Name, int ID, int Max, int line) {
        TertiaryBalls = number;
        TertiaryBallsName = Name;
        TertiaryBallsID = ID;
        TertiaryBallsMax = Max;
        TertiaryBallsinline = line;
    }

    public int getNumberofBallsets() {
        return BallsetsUsed;
    }

    public int getNumberofBalls() {
        return NumberofBalls;
    }

    public int getNumberofPrizes() {
        return NumberofPrizes;
    }

    public int getID() {
        return LottoID;
    }

    public String getName() {
        return LottoName;
    }

    public String getXMLtag() {
        return LottoNameXMLTag;
    }

    public int getNumberofPrimaryBalls() {
        return PrimaryBalls;
    }

    public int getIDofPrimaryBalls() {
        return PrimaryBallsID;
    }

    public String getNameofPrimaryBalls() {
        return PrimaryBallsName;
    }

    public int getNumberofSecondaryBalls() {
        return SecondaryBalls;
    }

    public int getIDofSecondaryBalls() {
        return SecondaryBallsID;
    }

    public String getNameofSecondaryBalls() {
        return SecondaryBallsName;
    }

    public int getNumberofTertiaryBalls() {
        return TertiaryBalls;
    }

    public int getIDofTertiaryBalls() {
        return TertiaryBallsID;
    }

    public String getNameofTertiaryBalls() {
        return TertiaryBallsName;
    }

    public int getNumberofSelectablePrimaryBalls() {
        return PrimaryBallsMax;
    }

    public int getNumberofSelectableSecondaryBalls() {
        return SecondaryBallsMax;
    }

    public int getNumberofSelectableTertiaryBalls() {
        return TertiaryBallsMax;

    }

    public int getNumberofPrimaryBallsinline() {
        return PrimaryBallsinline;
    }

    public int getNumberofSecondaryBallsinline() {
        return SecondaryBallsinline;
    }

    public int getNumberofTertiaryBallsinline() {
        return TertiaryBallsinline;
    }

}
