/*
 * Produces random ball picks for a lottery chosen by its index into Lotteries.MyLotto. The
 * primary, secondary and tertiary groups are each drawn without repeats and sorted, then joined
 * into one list held as ballList. Construction clears stored generator balls, and generate
 * replaces ballList without writing to the database.
 */
package com.jalranix.lottery.model;

import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GeneratorProxy extends Proxy {

	public static final String TAG = GeneratorProxy.class.getSimpleName();
	public static final String NAME = "proxy.generator";

	private static final int GENERATOR_RESULT = -2;
	public static final int MAX_BALL_VALUE = 49;
	public static final int MAX_MAP_SIZE = 6;

	/**
	 * One Random is shared by every instance and every call.
	 */
	private static Random rand = new Random();

	private List<BallVO> ballList = new ArrayList<BallVO>();

	public GeneratorProxy() {
		super(NAME);

		// ballList is empty at this point, so reset always runs and each construction deletes the
		// balls stored under GENERATOR_RESULT.
		validateDatabaseState();
	}

	private void validateDatabaseState() {
		if (ballList.size() != MAX_MAP_SIZE) {
			reset();
		}
	}

	private void loadBalls() {
		return;
	}

	private void saveBalls(List<BallVO> theBallList) {
	}

	public void generate(int thelotto) {
		// Replaces the list object, so a list obtained earlier from getBallList keeps the previous
		// pick.
		ballList = getRandomBalls(thelotto);

	}

	/**
	 * thelotto must be a valid index into Lotteries.MyLotto. The output holds the sorted
	 * primaries, then the sorted secondaries, then the sorted tertiaries; for example, 5 primaries
	 * and 2 secondaries could give 4, 11, 23, 37, 48, 2, 9.
	 */
	private static List<BallVO> getRandomBalls(int thelotto) {
		List<BallVO> result = new LinkedList<BallVO>();
		int genValue;
		int groupSize;
		
		int maxval=Lotteries.MyLotto[thelotto].getNumberofSelectablePrimaryBalls();
		for (int i = 0; i < Lotteries.MyLotto[thelotto].getNumberofPrimaryBalls(); i++) {
			BallVO ball = new BallVO();
									
			// Values run from 1 to maxval and a repeat within the group is drawn again, so the
			// loop ends only if the group's ball count does not exceed maxval.
			genValue = rand.nextInt(maxval) + 1;
			while (ListContainsBall(result, genValue))
				genValue = rand.nextInt(maxval) + 1;
			ball.setValue(genValue);
			ball.setId (Lotteries.MyLotto[thelotto].getIDofPrimaryBalls());			
			result.add(ball);						
		}
		
		Collections.sort(result);	
		
		List<BallVO> secondaryBalls = new LinkedList<BallVO>();
		// The uniqueness check works per group, so a secondary value may equal a primary value.
		if (Lotteries.MyLotto[thelotto].getNumberofSelectableSecondaryBalls()>0)
		{
			maxval=Lotteries.MyLotto[thelotto].getNumberofSelectableSecondaryBalls();
			for (int i = 0; i < Lotteries.MyLotto[thelotto].getNumberofSecondaryBalls(); i++) {
				BallVO ball = new BallVO();
										
				genValue = rand.nextInt(maxval) + 1;
				while (ListContainsBall(secondaryBalls, genValue))
					genValue = rand.nextInt(maxval) + 1;
				ball.setValue(genValue);
				ball.setId (Lotteries.MyLotto[thelotto].getIDofSecondaryBalls());			
				secondaryBalls.add(ball);						
			}	
			
			Collections.sort(secondaryBalls);
			
			
			groupSize = secondaryBalls.size();
			
			
			// Each sorted ball is copied into a new BallVO with the same id and value before it is
			// appended.
			for(int i = 0; i < groupSize; i++)
			{
					BallVO ball = new BallVO();
					ball.setId(secondaryBalls.get(i).getId());
					ball.setValue(secondaryBalls.get(i).getValue());
					result.add(ball);
			}
		
		}
		
		List<BallVO> tertiaryBalls = new LinkedList<BallVO>();
		if (Lotteries.MyLotto[thelotto].getNumberofSelectableTertiaryBalls()>0)
		{
			maxval=Lotteries.MyLotto[thelotto].getNumberofSelectableTertiaryBalls();
			for (int i = 0; i < Lotteries.MyLotto[thelotto].getNumberofTertiaryBalls(); i++) {
				BallVO ball = new BallVO();
										
				genValue = rand.nextInt(maxval) + 1;
				while (ListContainsBall(tertiaryBalls, genValue))
					genValue = rand.nextInt(maxval) + 1;
				ball.setValue(genValue);
				ball.setId (Lotteries.MyLotto[thelotto].getIDofTertiaryBalls());			
				tertiaryBalls.add(ball);						
			}	
			
			Collections.sort(tertiaryBalls);					
			groupSize = tertiaryBalls.size();						
			
			for(int i = 0; i < groupSize; i++)
			{
					BallVO ball = new BallVO();
					ball.setId(tertiaryBalls.get(i).getId());
					ball.setValue(tertiaryBalls.get(i).getValue());
					result.add(ball);
			}
		
		}

		return result;
	}
	
	

	/**
	 * Compares by value only and ignores ids.
	 */
	private static boolean ListContainsBall(List<BallVO> theList, int theValue) {
		for (BallVO theBall : theList) {
			if (theBall.getValue() == theValue)
				return true;
		}

		return false;
	}

	public void reset() {
		ballList.clear();
		DB.deleteBallsOfResult(GENERATOR_RESULT, true);
	}

	public List<BallVO> getBallList() {
		return ballList;
	}

}
