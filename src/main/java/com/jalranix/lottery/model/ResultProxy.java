/*
 * Keeps lottery draw results in memory and moves them to and from the local database. The public
 * load methods fill one of two lists by opening the DatabaseFacade for each query, turning each
 * cursor row into a ResultVO and then attaching balls through DB. The getters hand out the lists
 * themselves, so callers see later reloads. Each load clears its target list first, so repeated
 * calls do not pile up. The two LotteryVO fields must be set before their save methods run, and
 * those methods replace each result and its balls row by row.
 */
package com.jalranix.lottery.model;

import android.database.Cursor;

import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.database.DatabaseFacade;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.LotteryVO;
import com.jalranix.lottery.model.vo.ResultVO;

import java.util.ArrayList;
import java.util.List;

public class ResultProxy extends Proxy {
    private static final String TAG = ResultProxy.class.getSimpleName();
    public static final String NAME = "proxy.result";
    /**
     * Shared target of the per-lottery and initial-page loads; every loader that writes it clears
     * it first, and the trimming and ball loading act on whatever it holds at that moment.
     */
    private List<ResultVO> resultList = new ArrayList<ResultVO>();
    /**
     * Filled only by load5LatestResultsFromAll and kept apart, so the combined all-lottery list
     * never overwrites resultList.
     */
    private List<ResultVO> resultList5 = new ArrayList<ResultVO>();
    /**
     * Set by callers through setLottery; saveLotteryToDatabase throws IllegalStateException while
     * this is still null.
     */
    private LotteryVO lottery;
    /**
     * Set through setLottery180; saveLottery180ToDatabase throws IllegalStateException while this
     * is still null.
     */
    private LotteryVO lottery180;

    public ResultProxy() {
        super(NAME);
    }

    public void saveLotteryToDatabase() {
        if (lottery == null) {
            throw new IllegalStateException("Called method saveToDatabase on null lottery object");
        }

        // An empty result list is skipped, so DB is not opened when there is nothing to write.
        List<ResultVO> resultList = lottery.getResults();
        if (resultList.size() > 0)
            saveLotteryResult(lottery);
    }

    /**
     * Same steps as saveLotteryToDatabase, applied to lottery180.
     */
    public void saveLottery180ToDatabase() {
        if (lottery180 == null) {
            throw new IllegalStateException("Called method saveToDatabase on null lottery object");
        }

        List<ResultVO> resultList = lottery180.getResults();
        if (resultList.size() > 0)
            saveLotteryResult(lottery180);
    }


    /**
     * Step order matters: prizes are checked before trimming, so the five kept are the first five
     * results with available prizes, in cursor order. Balls are loaded after trimming, so only
     * kept results get them. Example: ten rows with rows 2 and 7 unprocessed leave eight, which
     * are trimmed to rows 1, 3, 4, 5 and 6.
     */
    public void loadFromDatabase() {
        // load results
        load10LatestResultsFromDatabase();
        clearUnprocessedResults();
        limitResultListTo5();

        // load Balls
        loadBallsFromDatabase();
    }


    public void loadLatest5FromDatabase() {
        load5LatestResultsFromAll();
    }


    /**
     * Unlike the no-argument load, this one does not drop results without available prizes before
     * trimming to five.
     */
    public void loadFromDatabase(int thelotto) {
        // load results
        load10LatestResultsFromDatabase(thelotto);
        limitResultListTo5();

        // load Balls
        loadBallsFromDatabase();
    }

    /**
     * Fills resultList with the result DB.getResultID names for each lottery in Lotteries.MyLotto,
     * then attaches their balls.
     */
    public void loadInitialPage() {
        loadLatestResultsFromDatabase();
        loadBallsFromDatabase();

    }

    /**
     * Returns the live list, not a copy; its size depends on the last load, for example one entry
     * per lottery after loadInitialPage.
     */
    public List<ResultVO> get5LatestResults() {
        return resultList;
    }


    public List<ResultVO> get5LatestResultsAll() {
        return resultList5;
    }


    public LotteryVO getLottery() {
        return lottery;
    }

    public LotteryVO getLottery180() {
        return lottery180;
    }

    public void setLottery(LotteryVO theLottery) {
        lottery = theLottery;
    }

    public void setLottery180(LotteryVO theLottery) {
        lottery180 = theLottery;
    }
    /**
     * Builds the ids of lottery180's results as strings in list order; a null lottery or a null
     * result list gives an empty list rather than null.
     */
    public List<String> getLottery180ResultList(){
        List<String> result = new ArrayList<>();
        LotteryVO lottery = getLottery180();
        if (lottery != null) {
            List<ResultVO> resultList = lottery.getResults();
            if (resultList != null) {
                for (ResultVO resultVO: resultList) {
                    int id = resultVO.getId();
                    result.add(String.valueOf(id));
                }
            }
        }
        return result;
    }

    /**
     * Load the ten latest results
     */
    private void load10LatestResultsFromDatabase() {
        resultList.clear();
        Cursor cursor = null;

        DatabaseFacade facade = DatabaseFacade.instance();

        try
        {
            facade.open();
            // The loop starts with moveToFirst and ends when moveToNext returns false, so an empty
            // cursor adds nothing.
            cursor = facade.getLast10ResultVos();
            // process retrieved result set
            for (boolean moved = cursor.moveToFirst(); moved; moved = cursor.moveToNext()) {
                // Retrieve the field indices
                int indexResultId = cursor.getColumnIndex("resultid");
                int indexDrawnumber = cursor.getColumnIndex("drawnumber");
                int indexResultDate = cursor.getColumnIndex("resultdate");
                int indexBallSetUsedId = cursor.getColumnIndex("ballsetusedid");
                int indexMachineNameUsedId = cursor.getColumnIndex("machinenameusedid");

                // Extract the field values
                ResultVO result = new ResultVO();

                // Every query used here must return all five named columns, because getColumnIndex
                // gives -1 for a missing one and the getters are then handed -1.
                result.setId(cursor.getInt(indexResultId));
                result.setResultdate(cursor.getLong(indexResultDate));
                result.setBallsetusedid(cursor.getInt(indexBallSetUsedId));
                result.setDrawnumber(cursor.getInt(indexDrawnumber));
                result.setMachinenameusedid(cursor.getInt(indexMachineNameUsedId));

                resultList.add(result);
            }
        }
        finally {
            // Make sure to close the cursor
            if (cursor != null){
                cursor.close();
            }
            // The facade is closed in finally, so an error while reading the cursor still releases
            // it.
            facade.close();
        }
    }
    private void load10LatestResultsFromDatabase(int thelotto) {
        resultList.clear();
        Cursor cursor = null;

        DatabaseFacade facade = DatabaseFacade.instance();
        List<Integer> mylottoresultlist;
        int listIndex = 0;

        // Asks DB for this lottery's result ids with a count of 10; each id is then queried on its
        // own.
        mylottoresultlist = DB.getResultList(thelotto, 10);
        int size = mylottoresultlist.size();
        // One open, query and close cycle per id, so rows reach resultList grouped in the order of
        // the id list.
        for (listIndex = 0; listIndex < size; listIndex++ ) {
            try
            {
                facade.open();
                cursor = facade.getInitialResult2(mylottoresultlist.get(listIndex).intValue());
                // process retrieved result set
                for (boolean moved = cursor.moveToFirst(); moved; moved = cursor.moveToNext()) {
                    // Retrieve the field indices
                    int indexResultId = cursor.getColumnIndex("resultid");
                    int indexDrawnumber = cursor.getColumnIndex("drawnumber");
                    int indexResultDate = cursor.getColumnIndex("resultdate");
                    int indexBallSetUsedId = cursor.getColumnIndex("ballsetusedid");
                    int indexMachineNameUsedId = cursor.getColumnIndex("machinenameusedid");

                    // Extract the field values
                    ResultVO result = new ResultVO();

                    result.setId(cursor.getInt(indexResultId));
                    result.setResultdate(cursor.getLong(indexResultDate));
                    result.setBallsetusedid(cursor.getInt(indexBallSetUsedId));
                    result.setDrawnumber(cursor.getInt(indexDrawnumber));
                    result.setMachinenameusedid(cursor.getInt(indexMachineNameUsedId));

                    resultList.add(result);
                }
            }
            finally {
                // Make sure to close the cursor
                if (cursor != null){
                    cursor.close();
                }
                facade.close();
            }

        }
    }
    /**
     * For each lottery in Lotteries.MyLotto, takes the ids DB returns for a count of 5 and appends
     * every matching row to resultList5. The list therefore holds the lotteries' results one block
     * after another, in lottery order.
     */
    private void load5LatestResultsFromAll() {
        resultList5.clear();
        Cursor cursor = null;

        DatabaseFacade facade = DatabaseFacade.instance();
        List<Integer> mylottoresultlist;
        int lotteryIndex = 0, listIndex = 0;

        for (lotteryIndex = 0; lotteryIndex < Lotteries.NUMBER_OF_LOTTERIES; lotteryIndex++) {
            // Lotteries.MyLotto must have at least NUMBER_OF_LOTTERIES entries, or this index
            // throws.
            mylottoresultlist = DB.getResultList(Lotteries.MyLotto[lotteryIndex].getID(), 5);
            int size = mylottoresultlist.size();
            for (listIndex = 0; listIndex < size; listIndex++ ) {
                try
                {
                    facade.open();
                    cursor = facade.getInitialResult2(mylottoresultlist.get(listIndex).intValue());
                    // process retrieved result set
                    for (boolean moved = cursor.moveToFirst(); moved; moved = cursor.moveToNext()) {
                        // Retrieve the field indices
                        int indexResultId = cursor.getColumnIndex("resultid");
                        int indexDrawnumber = cursor.getColumnIndex("drawnumber");
                        int indexResultDate = cursor.getColumnIndex("resultdate");
                        int indexBallSetUsedId = cursor.getColumnIndex("ballsetusedid");
                        int indexMachineNameUsedId = cursor.getColumnIndex("machinenameusedid");

                        // Extract the field values
                        ResultVO result = new ResultVO();

                        result.setId(cursor.getInt(indexResultId));
                        result.setResultdate(cursor.getLong(indexResultDate));
                        result.setBallsetusedid(cursor.getInt(indexBallSetUsedId));
                        result.setDrawnumber(cursor.getInt(indexDrawnumber));
                        result.setMachinenameusedid(cursor.getInt(indexMachineNameUsedId));

                        resultList5.add(result);
                    }
                }
                finally {
                    // Make sure to close the cursor
                    if (cursor != null){
                        cursor.close();
                    }
                    facade.close();
                }

            }
        }
    }

    /**
     * Asks DB.getResultID for one id per lottery with argument 1, fetches it with
     * getInitialResult2 and appends the rows to resultList in lottery order.
     */
    private void loadLatestResultsFromDatabase() {
        resultList.clear();

        DatabaseFacade facade = DatabaseFacade.instance();
        int mylottoresultid;
        int lotteryIndex = 0;
        Cursor cursor = null;

        // get the latest result of every lottery
        for (lotteryIndex = 0; lotteryIndex < Lotteries.NUMBER_OF_LOTTERIES; lotteryIndex++) {
            mylottoresultid = DB.getResultID(Lotteries.MyLotto[lotteryIndex].getID(), 1);
            try
            {
                facade.open();
                cursor = facade.getInitialResult2(mylottoresultid);
                // process retrieved result set
                for (boolean moved = cursor.moveToFirst(); moved; moved = cursor.moveToNext()) {
                    // Retrieve the field indices
                    int indexResultId = cursor.getColumnIndex("resultid");
                    int indexDrawnumber = cursor.getColumnIndex("drawnumber");
                    int indexResultDate = cursor.getColumnIndex("resultdate");
                    int indexBallSetUsedId = cursor.getColumnIndex("ballsetusedid");
                    int indexMachineNameUsedId = cursor.getColumnIndex("machinenameusedid");

                    // Extract the field values
                    ResultVO result = new ResultVO();

                    result.setId(cursor.getInt(indexResultId));
                    result.setResultdate(cursor.getLong(indexResultDate));
                    result.setBallsetusedid(cursor.getInt(indexBallSetUsedId));
                    result.setDrawnumber(cursor.getInt(indexDrawnumber));
                    result.setMachinenameusedid(cursor.getInt(indexMachineNameUsedId));

                    resultList.add(result);
                }
            }
            finally {
                // Make sure to close the cursor
                if (cursor != null){
                    cursor.close();
                }
                facade.close();
            }

        }
    }
    /**
     * Same as the no-argument variant, but passes howmany to DB.getResultID instead of 1; it still
     * fetches a single id per lottery.
     */
    private void loadLatestResultsFromDatabase(int howmany) {
        resultList.clear();

        DatabaseFacade facade = DatabaseFacade.instance();
        int mylottoresultid;
        int lotteryIndex = 0;
        Cursor cursor = null;

        // get one result of every lottery
        for (lotteryIndex = 0; lotteryIndex < Lotteries.NUMBER_OF_LOTTERIES; lotteryIndex++) {
            mylottoresultid = DB.getResultID(Lotteries.MyLotto[lotteryIndex].getID(), howmany);
            try
            {
                facade.open();
                cursor = facade.getInitialResult2(mylottoresultid);
                // process retrieved result set
                for (boolean moved = cursor.moveToFirst(); moved; moved = cursor.moveToNext()) {
                    // Retrieve the field indices
                    int indexResultId = cursor.getColumnIndex("resultid");
                    int indexDrawnumber = cursor.getColumnIndex("drawnumber");
                    int indexResultDate = cursor.getColumnIndex("resultdate");
                    int indexBallSetUsedId = cursor.getColumnIndex("ballsetusedid");
                    int indexMachineNameUsedId = cursor.getColumnIndex("machinenameusedid");

                    // Extract the field values
                    ResultVO result = new ResultVO();

                    result.setId(cursor.getInt(indexResultId));
                    result.setResultdate(cursor.getLong(indexResultDate));
                    result.setBallsetusedid(cursor.getInt(indexBallSetUsedId));
                    result.setDrawnumber(cursor.getInt(indexDrawnumber));
                    result.setMachinenameusedid(cursor.getInt(indexMachineNameUsedId));

                    resultList.add(result);
                }
            }
            finally {
                // Make sure to close the cursor
                if (cursor != null){
                    cursor.close();
                }
                facade.close();
            }

        }
    }

    /**
     * Remove results whose prizes are not available
     */
    private void clearUnprocessedResults() {
        // Matches are collected first and removed afterwards, because removing from resultList
        // inside the for-each loop would throw ConcurrentModificationException.
        List<ResultVO> itemsToDelete = new ArrayList<ResultVO>();
        for (ResultVO resultVO : resultList) {
            // Calls DB once per result, so the cost grows with the list size.
            boolean available = DB.arePrizesAvailable(resultVO.getId());
            if (!available)
                itemsToDelete.add(resultVO);
        }

        resultList.removeAll(itemsToDelete);
    }

    private void limitResultListTo5() {
        // Removes entries from the tail, so the earliest loaded ones stay; for example, eight
        // entries lose indices 7, 6 and 5. Lists of five or fewer are left unchanged.
        while (resultList.size() > 5) {
            int size = resultList.size();
            resultList.remove(size - 1);
        }
    }

    /**
     * Attaches balls to every ResultVO currently in resultList, so it must run after the list is
     * loaded and trimmed; resultList5 never gets balls here.
     */
    private void loadBallsFromDatabase() {
        // A single DB open and close brackets all the ball loads, rather than one pair per result.
        DB.open();
        for (ResultVO vo : resultList) {
            DB.loadBallsForResult(vo, false);
        }
        DB.close();
    }

    /**
     * Save the results after removing the old ones, and replace their balls
     *
     * @param theLottery
     */
    private void saveLotteryResult(LotteryVO theLottery) {
        DB.open();
        List<ResultVO> list = theLottery.getResults();
        for (ResultVO resultVO : list) {
            // Deleting by id before saving makes repeated saves replace the stored result instead
            // of adding a second copy.
            DB.deleteResult(resultVO.getId(), false);
            DB.saveResult(resultVO, false);

            // Save balls for each result of each lottery
            DB.deleteBallsOfResult(resultVO.getId(), false);
            List<BallVO> ballList = resultVO.getBalls();
            for (BallVO ball : ballList) {
                DB.saveBall(resultVO.getId(), ball, false);
            }
        }

        DB.close();
    }



}
