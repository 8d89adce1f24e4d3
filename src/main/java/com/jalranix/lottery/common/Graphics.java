/*
 * Picks the logo Drawable for one lottery slot. It reads the lottery ID stored at that slot of
 * Lotteries.MyLotto and maps that ID to a drawable resource, then loads the resource through the
 * supplied Context. Lotteries.setupLotteries must have filled the array first. A null slot throws
 * NullPointerException, and an index outside 0..NUMBER_OF_LOTTERIES-1 throws
 * ArrayIndexOutOfBoundsException, both before any logo is chosen.
 */
package com.jalranix.lottery.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.welveza.multilotto.R;

//useful tool for extracting the right Drawable object (particularly the Lotto logo images) from a list.

public class Graphics {

    /**
     * thelotto is the slot index in Lotteries.MyLotto, not the lottery ID; the switch below runs
     * on the ID stored in that slot. Only thevalue 0 selects a specific logo; any other value
     * falls back to the generic logo.
     */
    public static Drawable ReturnGraphic(int thelotto, int thevalue, Context thecontext) {

        // The stored ID drives the switch, not the slot index, so reordering the addlotto calls in
        // setupLotteries changes the slot numbers but not which logo each lottery gets. For
        // example, slot 0 currently holds ID 379, which resolves to lottologo_eurojackpot.
        int thelottoid = Lotteries.MyLotto[thelotto].getID();
        // The generic logo is the fallback. It survives when the ID has no case below, or when the
        // ID matches but thevalue is not 0, because the inner switches have no default branch.
        int thedrawable = R.drawable.logo;

        // Each of the 18 IDs registered in setupLotteries has exactly one case here. A lottery
        // added there without a matching case here quietly keeps the generic logo rather than
        // failing.
        switch (thelottoid) {
            case 279:
                // The inner switch has no default. Any thevalue other than 0 leaves thedrawable
                // unchanged, and the outer break then exits to the return.
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_oz_lotto;
                        break;
                }
                break;
            case 280:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_australia_powerball_lotto;
                        break;
                }
                break;
            case 263:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_mega_sena;
                        break;
                }
                break;
            case 7:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_canada_649;
                        break;
                }
                break;
            case 17:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_canada_lotto_max;
                        break;
                }
                break;
            case 9:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_california_super_lotto;
                        break;
                }
                break;
            case 1:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_euromillions;
                        break;
                }
                break;
            case 379:
                switch (thevalue) {
                    case 0:;
                        thedrawable = R.drawable.lottologo_eurojackpot;
                        break;
                }
                break;
            case 374:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_german_lotto;
                        break;
                }
                break;
            case 8:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_irish_lotto;
                        break;
                }
                break;
            case 16:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_superenalotto;
                        break;
                }
                break;
            case 14:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_megamillions;
                        break;
                }
                break;
            case 11:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_new_york_lotto;
                        break;
                }
                break;
            case 376:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_new_zealand_lotto;
                        break;
                }
                break;
            case 377:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_new_zealand_powerball_lotto;
                        break;
                }
                break;
            case 335:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_south_africa_powerball;
                        break;
                }
                break;
            case 2:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_lotto_uk;
                        break;
                }
                break;
            case 6:
                switch (thevalue) {
                    case 0:
                        thedrawable = R.drawable.lottologo_powerball;
                        break;
                }
                break;

        }

        // The Drawable is loaded from the caller's Context on every call, so that Context's
        // resource qualifiers, such as screen density, decide which variant of the image is used.
        return thecontext.getResources().getDrawable(thedrawable);

    }

}
