/*
 * Builds BallRow views of lottery draws and of the user's picks from lists of BallVO, and compares
 * picks with a draw to produce match text. Most row builders follow one pattern: each ball is
 * classed as primary, secondary or tertiary by comparing its id with the settings in
 * Lotteries.MyLotto[thelotto], a delay goes before the first secondary and the first tertiary
 * ball, and image and colour come from BallSets. Comparison runs from fillComparedResultView,
 * which clears the row, to rebuildRowContent, which adds matched and unmatched images per type and
 * passes the per-type counts to GetMatchText. getRandomBalls draws distinct values from one shared
 * Random.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.BallSets;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.ResultVO;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ControlsFactory {
	/**
	 * Created once when the class loads and shared by every getRandomBalls call.
	 */
	static private  Random rand = new Random();
	/**
	 * Builds a draw row: a leading buffer, then each ball classed by id. Primary balls are always
	 * shown; secondary and tertiary balls are shown only when the lottery defines at least one of
	 * that type. A ball whose id matches no type is skipped. The leading buffer is added even when
	 * the ball list is null.
	 */
	static public BallRow getResultViewWithBonus(ResultVO result, Context theContext,int thelotto) {
		BallRow row = new BallRow(theContext,thelotto,2);
		List<BallVO> balls = result.getBalls();
		
		boolean addSecondaryDelay=true;
		boolean addTertiaryDelay=true;
		row.addLeadingBuffer();
		if (balls != null) {
			int listSize = balls.size();		
			for (int counter = 0; counter < listSize; counter++) {
				BallVO ball = balls.get(counter);
				int ballValue = ball.getValue();
				int ballid = ball.getId();
				int balltype=1;
				boolean showBall = false;
				if (ballid==Lotteries.MyLotto[thelotto].getIDofPrimaryBalls())
				{
					showBall=true;
				}
				
				if (ballid==Lotteries.MyLotto[thelotto].getIDofSecondaryBalls())
				{
					// The flag limits this to one delay, before the first secondary ball. The
					// delay is added even when secondary balls are not shown.
					if (addSecondaryDelay){row.addDelay();addSecondaryDelay=false;}
					balltype=2;
					if (Lotteries.MyLotto[thelotto].getNumberofSecondaryBalls()>0)
					{
						showBall=true;	
					}
				}
				
				// This test runs after the secondary one, so a ball whose id equals both ids ends
				// up as type 3.
				if(ball.getId()==Lotteries.MyLotto[thelotto].getIDofTertiaryBalls())
				{
					if (addTertiaryDelay){row.addDelay();addTertiaryDelay=false;}
					balltype=3;
					if (Lotteries.MyLotto[thelotto].getNumberofTertiaryBalls()>0)
					{
						showBall=true;
					}
				}
				if (showBall)
				{
					// Image and colour both depend on lottery index, type and value; balltype
					// stays 1 for primary balls.
					row.addBall(theContext.getResources().getDrawable(BallSets.Returnball(thelotto,balltype,ballValue)), ballValue,BallSets.ReturnColour(thelotto, balltype, ballValue));
				}
			}			
		}
		return row;
	}
	
	/**
	 * Uses the same classification as getResultViewWithBonus, with the layout chosen by isinitial.
	 * In the non-initial layout the row also carries the draw date and ends with an arrow image.
	 * The leading buffer and the arrow are added only when the ball list is not null.
	 */
	static public BallRow getResultViewWithBonusLatest(ResultVO result, Context theContext,int thelotto,boolean isinitial) {
		BallRow row;
		if (isinitial){
			row = new BallRow(theContext,thelotto,2);
			// The subtractor is 25 per ball set, so 3 ball sets give 75; the non-initial branch
			// adds 50 more, giving 125.
			row.setSubtractor(Lotteries.MyLotto[thelotto].getNumberofBallsets()*25);
			row.setNumberOfBalls(Lotteries.MyLotto[thelotto].getNumberofBalls());
		}
		else{
			row = new BallRow(theContext,thelotto,5);
			row.setDate(result.getResultdate());
			row.setSubtractor((Lotteries.MyLotto[thelotto].getNumberofBallsets()*25)+50);
			row.setNumberOfBalls(Lotteries.MyLotto[thelotto].getNumberofBalls());
		}
		List<BallVO> balls = result.getBalls();
		boolean addSecondaryDelay=true;
		boolean addTertiaryDelay=true;
		if (balls != null) {
			int listSize = balls.size();
			row.addLeadingBuffer();
			for (int counter = 0; counter <listSize ; counter++) {
				BallVO ball = balls.get(counter);
				int ballValue = ball.getValue();
				
				int ballid=ball.getId();
				int balltype=1;
				boolean showBall = false;
				if (ballid==Lotteries.MyLotto[thelotto].getIDofPrimaryBalls())
				{
					showBall=true;
				}
				
				if (ballid==Lotteries.MyLotto[thelotto].getIDofSecondaryBalls())
				{
					if (addSecondaryDelay){row.addDelay();addSecondaryDelay=false;}
					balltype=2;
					if (Lotteries.MyLotto[thelotto].getNumberofSecondaryBalls()>0)
					{
						showBall=true;	
					}
				}
				
				if(ball.getId()==Lotteries.MyLotto[thelotto].getIDofTertiaryBalls())
				{
					if (addTertiaryDelay){row.addDelay();addTertiaryDelay=false;}
					balltype=3;
					if (Lotteries.MyLotto[thelotto].getNumberofTertiaryBalls()>0)
					{
						showBall=true;
					}
				}
				if (showBall)
				{
					row.addBall(theContext.getResources().getDrawable(BallSets.Returnball(thelotto,balltype,ballValue)), ballValue,BallSets.ReturnColour(thelotto, balltype, ballValue));
				}
			}
			if (!isinitial)
			{
				// The arrow is added as a ball with value 0 and colour 0, after all draw balls.
				row.addBall(theContext.getResources().getDrawable(R.drawable.arrow_1), 0,0);
			}
		}
		return row;
	}
	
	/**
	 * Returns upper-cased winner text for a result id. When the lottery has breakdowns, the count
	 * from DB.getWinners picks the string: 0 and 1 have their own strings, and any other count is
	 * put in front of the MyJpw string, so 3 gives "3" followed by that string. Otherwise the
	 * MyNob string is used.
	 */
	static public String Getwinners(int resID,int thelotto,Context context)
	{

		String thewinners;

		if (Lotteries.MyLotto[thelotto].breakdowns()){
			int numbwin = DB.getWinners(resID);
			switch (numbwin){
			case 0:
				thewinners = context.getResources().getString(Localisation.My0Jp);
			break;
			
			case 1:
				thewinners = context.getResources().getString(Localisation.My1Jp);
			break;
			
			default:
				thewinners=numbwin+context.getResources().getString(Localisation.MyJpw);
			break;
				
			}
		}
		else{
			thewinners = context.getResources().getString(Localisation.MyNob);
		}	
		// toUpperCase() with no argument uses the default locale.
		return thewinners.toUpperCase();
	}

	/**
	 * Like getResultViewWithBonus, but uses the initial-results layout and a date set through
	 * setiDate for this lottery, and adds no leading buffer.
	 */
	static public BallRow getInitialResultsView(ResultVO result, Context theContext,int thelotto) {
		BallRow row = new BallRow(theContext,thelotto,1);
		row.setiDate(result.getResultdate(),thelotto);
		List<BallVO> balls = result.getBalls();
		boolean addSecondaryDelay=true;
		boolean addTertiaryDelay=true;
		if (balls != null) {
			int listSize = balls.size();
			
			for (int counter = 0; counter < listSize; counter++) {
				BallVO ball = balls.get(counter);
				int ballValue = ball.getValue();
				int ballid=ball.getId();
				int balltype=1;
				boolean showBall = false;
				if (ballid==Lotteries.MyLotto[thelotto].getIDofPrimaryBalls())
				{
					showBall=true;
				}
				
				if (ballid==Lotteries.MyLotto[thelotto].getIDofSecondaryBalls())
				{
					if (addSecondaryDelay){row.addDelay();addSecondaryDelay=false;}
					balltype=2;
					if (Lotteries.MyLotto[thelotto].getNumberofSecondaryBalls()>0)
					{
						showBall=true;	
					}
				}
				
				if(ball.getId()==Lotteries.MyLotto[thelotto].getIDofTertiaryBalls())
				{
					if (addTertiaryDelay){row.addDelay();addTertiaryDelay=false;}
					balltype=3;
					if (Lotteries.MyLotto[thelotto].getNumberofTertiaryBalls()>0)
					{
						showBall=true;
					}
				}
				if (showBall)
				{
					row.addBall(theContext.getResources().getDrawable(BallSets.Returnball(thelotto,balltype,ballValue)), ballValue,BallSets.ReturnColour(thelotto, balltype, ballValue));
				}
			}
		}
		return row;
	}
	
	/**
	 * The row is sized from balls.size() before fillSelectedRow runs, so balls must not be null
	 * here, even though fillSelectedRow accepts null.
	 */
	static public BallRow getSelectedRow(List<BallVO> balls, Context theContext,int thelotto) {
		BallRow row=new BallRow(theContext,thelotto,4,balls.size());
		row=fillSelectedRow(balls,row,thelotto);
		return row;
	}
	
	/**
	 * Fills an existing row using the same per-type rules as the result views, with a delay before
	 * the first ball and another after the last. The closing delay is added even when balls is
	 * null, so a null list still leaves one delay.
	 */
	static public BallRow fillSelectedRow(List<BallVO> balls, BallRow row,int thelotto) {
		Context context=row.getContext();
		boolean addSecondaryDelay=true;
		boolean addTertiaryDelay=true;
		if (balls != null) {	
			int listSize = balls.size();
			row.addDelay();
			for (int counter = 0; counter < listSize; counter++) {
				BallVO ball = balls.get(counter);
				int ballValue = ball.getValue();
				int ballid=ball.getId();
				int balltype=1;
				boolean showBall = false;
				if (ballid==Lotteries.MyLotto[thelotto].getIDofPrimaryBalls())
				{
					showBall=true;
				}
				
				if (ballid==Lotteries.MyLotto[thelotto].getIDofSecondaryBalls())
				{
					if (addSecondaryDelay){row.addDelay();addSecondaryDelay=false;}
					balltype=2;
					if (Lotteries.MyLotto[thelotto].getNumberofSecondaryBalls()>0)
					{
						showBall=true;	
					}
				}
				
				if(ball.getId()==Lotteries.MyLotto[thelotto].getIDofTertiaryBalls())
				{
					if (addTertiaryDelay){row.addDelay();addTertiaryDelay=false;}
					balltype=3;
					if (Lotteries.MyLotto[thelotto].getNumberofTertiaryBalls()>0)
					{
						showBall=true;
					}
				}
				if (showBall)
				{
					row.addBall(context.getResources().getDrawable(BallSets.Returnball(thelotto,balltype,ballValue)), ballValue,BallSets.ReturnColour(thelotto, balltype, ballValue));
				}
			}
		}
		row.addDelay();
		return row;
	}
	
	/**
	 * Adds every ball between two delays, with no type check, using the image from
	 * getBallImageDrawable; a null list leaves the row unchanged.
	 */
	static public BallRow fillResultViewWithoutBonus(List<BallVO> balls, BallRow row) {
		
		Context context=row.getContext();
		
		if (balls != null) {
		 row.addDelay();
		 for (BallVO ball : balls) {
			 int ballValue = ball.getValue();
			 Drawable ballDrawable = getBallImageDrawable(ballValue,context);				
			 row.addBall(ballDrawable, ballValue);
		 }
		 row.addDelay();
		}
		return row;
	}
	
	/**
	 * Adds the text and returns the same row.
	 */
	static public BallRow fillResultViewWithText(String theString, BallRow row) {
			 row.addText(theString);
		 return row;
	}
	
	/**
	 * Rebuilds the row from scratch: clears it, adds each ball followed by a subscription, and
	 * puts one delay just before the last ball. With 7 balls the delay falls between the 6th and
	 * the 7th; with 1 ball it comes first; an empty list leaves the row cleared.
	 */
	static public BallRow fillResultViewWithBonus(List<BallVO> theBallList, BallRow theRowOfBalls) {
		if (theBallList == null) {
			throw new IllegalArgumentException("List of Balls can't be null");
		}
		theRowOfBalls.clearBalls();
		Context context=theRowOfBalls.getContext();
		int listSize = theBallList.size();
		for (int counter = 0; counter < listSize; counter++) {
			BallVO ball = theBallList.get(counter);
			int ballValue = ball.getValue();
			if (counter == listSize - 1) {
				theRowOfBalls.addDelay();
			}
			
			Drawable ballDrawable = getBallImageDrawable(ballValue,context);				
			theRowOfBalls.addBall(ballDrawable, ballValue);
			theRowOfBalls.addSubscription();
		}
		return theRowOfBalls;
	}
	
	/**
	 * Clearing first makes the compared view replace what the row held instead of adding to it;
	 * returns the match text.
	 */
	static public String fillComparedResultView(int thelotto,List<BallVO> balls, List<BallVO> ballsToCompareWith, BallRow row) {
		row.clearBalls();
		return rebuildRowContent(thelotto,balls,ballsToCompareWith,row);
	}
	
	/**
	 * Compares balls with ballsToCompareWith in three passes: primaries, then secondaries, then
	 * tertiaries. A delay comes before each pass and another after the last. A ball of the pass's
	 * type counts as matched when an entry in the compare list has that type's compare id and the
	 * same value. Image lookups use the lottery's id, while colours use the index thelotto. An
	 * empty balls list adds nothing and yields the no-match text.
	 */
	static private String rebuildRowContent(int thelotto,List<BallVO> balls, List<BallVO> ballsToCompareWith,BallRow row) {
		int listctr;
			// Empty walks over both lists; they have no effect
			for (listctr=0;listctr<ballsToCompareWith.size();listctr++){
			}
			for (listctr=0;listctr<balls.size();listctr++){
			}

			int thelottoid=Lotteries.MyLotto[thelotto].getID();
			Context context=row.getContext();
			int totalballs=ballsToCompareWith.size();
			int pballs=0,sballs=0,tballs=0;
			if (balls.size()>0){
			
			if (balls != null) {
				int listSize = balls.size();					
				row.addDelay();
				
				//Check primary balls
				int rightID = Lotteries.MyLotto[thelotto].getIDofPrimaryBalls();
				// The compare list is filtered by this id rather than by rightID, so the two lists
				// may use different ids for the same type.
				int checkID = Lotteries.MyLotto[thelotto].getCompareID(1);
				int counter;
				
				for (counter = 0; counter < listSize; counter++) {
						BallVO ball = balls.get(counter);
						int ballValue = ball.getValue();
						int ballID=ball.getId();
						
						if (ballID==rightID) {
							boolean gotit=false;
							for (int chkctr=0;chkctr<totalballs;chkctr++){
								BallVO ballc=ballsToCompareWith.get(chkctr);
								int ballcValue=ballc.getValue();
								int ballcID=ballc.getId();
								// The inner loop does not stop at a match, so a value that appears
								// twice in the compare list with checkID adds the ball twice and
								// counts it twice.
								if (ballcID==checkID){
									if (ballcValue==ballValue){
										pballs+=1;
										row.addBall(context.getResources().getDrawable(BallSets.ReturnMatchedball(thelottoid,1,ballValue)), ballValue,BallSets.ReturnCheckerColour(thelotto, 1));
										gotit=true;
									}
								}
							}
							// An unmatched ball is still shown, with the unmatched image, so every
							// ball of the type appears at least once.
							if (!gotit){
								row.addBall(context.getResources().getDrawable(BallSets.ReturnUnmatchedball(thelottoid,1,ballValue)), ballValue,BallSets.ReturnCheckerColour(thelotto, 1));
							}
						}
				}

				//Check Secondary balls
				row.addDelay();
				rightID = Lotteries.MyLotto[thelotto].getIDofSecondaryBalls();
				checkID = Lotteries.MyLotto[thelotto].getCompareID(2);
				
				for (counter = 0; counter < listSize; counter++) {
						BallVO ball = balls.get(counter);
						int ballValue = ball.getValue();
						int ballID=ball.getId();
						
						if (ballID==rightID) {
							boolean gotit=false;
							for (int chkctr=0;chkctr<totalballs;chkctr++){
								BallVO ballc=ballsToCompareWith.get(chkctr);
								int ballcValue=ballc.getValue();
								int ballcID=ballc.getId();
								if (ballcID==checkID){
									if (ballcValue==ballValue){
										sballs+=1;
										row.addBall(context.getResources().getDrawable(BallSets.ReturnMatchedball(thelottoid,2,ballValue)), ballValue,BallSets.ReturnCheckerColour(thelotto, 2));
										gotit=true;
								    }
								}
							}
							if (!gotit){row.addBall(context.getResources().getDrawable(BallSets.ReturnUnmatchedball(thelottoid,2,ballValue)), ballValue,BallSets.ReturnCheckerColour(thelotto, 2));
							}
							
					}
				}
				
				//Check Tertiary balls
				row.addDelay();
				rightID = Lotteries.MyLotto[thelotto].getIDofTertiaryBalls();
				checkID = Lotteries.MyLotto[thelotto].getCompareID(3);
				for (counter = 0; counter < listSize; counter++) {
						BallVO ball = balls.get(counter);
						int ballValue = ball.getValue();
						int ballID=ball.getId();
						
						if (ballID==rightID) {
							boolean gotit=false;
							for (int chkctr=0;chkctr<totalballs;chkctr++){
								BallVO ballc=ballsToCompareWith.get(chkctr);
								int ballcValue=ballc.getValue();
								int ballcID=ballc.getId();
								if (ballcID==checkID){
									if (ballcValue==ballValue){
									tballs+=1;
									row.addBall(context.getResources().getDrawable(BallSets.ReturnMatchedball(thelottoid,3,ballValue)), ballValue,BallSets.ReturnCheckerColour(thelotto, 3));
									gotit=true;
								    }
								}
							}
							if (!gotit){row.addBall(context.getResources().getDrawable(BallSets.ReturnUnmatchedball(thelottoid,3,ballValue)), ballValue,BallSets.ReturnCheckerColour(thelotto, 3));
							}
							
					}
				}	
			}
				row.addDelay();
			}

			// All counts stay 0 when balls is empty, which gives the no-match string.
			return GetMatchText(pballs, sballs, tballs,thelotto,context);
	}

	/**
	 * Joins the non-zero counts in primary, secondary, tertiary order, each as the count,
	 * CommonText.SPACE and the type name from BallSets.ReturnBallType, with "s" appended when the
	 * count is above 1. With all three present the separators are ", " then " & "; with two
	 * present the separator is " & ". For example, pb=2, sb=0, tb=1 gives the primary part, " & ",
	 * then the tertiary part. All zero gives the MyNom string.
	 */
	static private String GetMatchText(int pb,int sb,int tb,int thelotto,Context context){
		String MyMatchText="";
		boolean nomatch=true;
		if (pb>0){
			nomatch=false;
			if (pb>1){
				MyMatchText+=pb+CommonText.SPACE+BallSets.ReturnBallType(Lotteries.MyLotto[thelotto].getIDofPrimaryBalls())+"s";
			}
			else{
				MyMatchText+="1"+CommonText.SPACE+BallSets.ReturnBallType(Lotteries.MyLotto[thelotto].getIDofPrimaryBalls());
			}
			if (sb>0 && tb>0){
				MyMatchText+=", ";
			}
			else if ((sb>0) || (tb>0)){
				MyMatchText+=" & ";
			}
		}
		
		if (sb>0){
			nomatch=false;
			if (sb>1){
				MyMatchText+=sb+CommonText.SPACE+BallSets.ReturnBallType(Lotteries.MyLotto[thelotto].getIDofSecondaryBalls())+"s";
			}
			else{
				MyMatchText+="1"+CommonText.SPACE+BallSets.ReturnBallType(Lotteries.MyLotto[thelotto].getIDofSecondaryBalls());
			}
			if (tb>0){
				MyMatchText+=" & ";
			}
			
		}
		
		if (tb>0){
			nomatch=false;
			if (tb>1){
				MyMatchText+=tb+CommonText.SPACE+BallSets.ReturnBallType(Lotteries.MyLotto[thelotto].getIDofTertiaryBalls())+"s";
			}
			else{
				MyMatchText+="1"+CommonText.SPACE+BallSets.ReturnBallType(Lotteries.MyLotto[thelotto].getIDofTertiaryBalls());			
			}
		}
		
		if (nomatch){
			MyMatchText=context.getResources().getString(Localisation.MyNom);
		}
		
		return MyMatchText;
	}
	
	/**
	 * Returns the same localised string that GetMatchText gives when nothing matched.
	 */
	static public String noMatchText(Context context){
		return context.getResources().getString(Localisation.MyNom);
	}
	
	/**
	 * Treats the last ball of balls as the bonus and marks each ball whose value is found in
	 * ballsToCompareWith. A found ball with the bonus value sets hasBonus; any other found ball
	 * raises matchCounter. Balls are placed by index, each followed by a subscription. An empty
	 * list gives matchCounter 0 and no bonus.
	 */
	static private String refreshRowContent(List<BallVO> balls, List<BallVO> ballsToCompareWith,
			BallRow row) {
		boolean hasBonus = false;
		int matchCounter = 0;
		Context context=row.getContext();
		if (!balls.isEmpty()) {
			// The check is by value, so any ball that shares the bonus value is counted as the
			// bonus.
			BallVO bonusBall = balls.get(balls.size() - 1);
		
			if (balls != null) {
				int listSize = balls.size();		
				for (int counter = 0; counter < listSize; counter++) {
					BallVO ball = balls.get(counter);
					int ballValue = ball.getValue();
	
					boolean ballListContainsBall = ballListContainsBall(ball, ballsToCompareWith);
					if (ballListContainsBall) {
						Drawable ballDrawable = getBallImageDrawable(ballValue,context);
	     				row.addBall(counter, ballDrawable, ballValue);
	                    
	     				if (ball.getValue() != bonusBall.getValue()) {
	                            matchCounter += 1;
	                    } else {
	                    	hasBonus = true;
						}
					}
					else {					 
						 row.addBall(counter, context.getResources().getDrawable(R.drawable.ball_blue_large), ballValue);
					}
                     row.addSubscription();
				}
			}
		}
		return ControlConstants.ComparatorStrings.getString(matchCounter, hasBonus);
	}

	/**
	 * Same comparison, placement and result as the overload without thelotto.
	 */
	static private String refreshRowContent(int thelotto,
			List<BallVO> balls, List<BallVO> ballsToCompareWith, BallRow row) {
		boolean hasBonus = false;
		int matchCounter = 0;
		Context context=row.getContext();
		if (!balls.isEmpty()) {
			Lotteries.MyLotto[thelotto].getNumberofBalls();
			Lotteries.MyLotto[thelotto].getNumberofPrimaryBalls();
			Lotteries.MyLotto[thelotto].getNumberofSecondaryBalls();
			Lotteries.MyLotto[thelotto].getNumberofTertiaryBalls();
			BallVO bonusBall = balls.get(balls.size() - 1);
		
			if (balls != null) {
				int listSize = balls.size();		
				for (int counter = 0; counter < listSize; counter++) {
					BallVO ball = balls.get(counter);
					int ballValue = ball.getValue();
	
					if (ballListContainsBall(ball, ballsToCompareWith)) {
						Drawable ballDrawable = getBallImageDrawable(ballValue,context);
	     				row.addBall(counter, ballDrawable, ballValue);
	                    
	     				if (ball.getValue() != bonusBall.getValue()) {
	                            matchCounter += 1;
	                    } else {
	                    	hasBonus = true;
						}
					}
					else {					 
						 row.addBall(counter, context.getResources().getDrawable(R.drawable.ball_blue_large), ballValue);
					}
                     row.addSubscription();
				}
			}
		}
		return ControlConstants.ComparatorStrings.getString(matchCounter, hasBonus);
	}
	
	/**
	 * Linear scan that matches by value only and ignores ids, so balls of different types with
	 * equal values count as a match.
	 */
	static private boolean ballListContainsBall(BallVO theBall,
			List<BallVO> theBalls) {
		boolean ballListContainsBall = false;
		int value = theBall.getValue();
		for (BallVO ball : theBalls) {
			if (ball.getValue() == value) {
				ballListContainsBall = true;
				break;
			}
		}
		return ballListContainsBall;
	}
	
	/**
	 * Returns the same large blue ball image for every value.
	 */
	static public Drawable getBallImageDrawable(int ballValue, Context theContext) {
		return theContext.getResources().getDrawable(R.drawable.ball_blue_large);
	}

	/**
	 * Wraps getRandomBalls in a new ResultVO; only the balls are set here.
	 */
	static public ResultVO getRandomResultVO(int theNumberOfBalls) {
		ResultVO result = new ResultVO();
		result.setBalls(getRandomBalls(theNumberOfBalls));
		return result;
	}


	/**
	 * Builds theNumberOfBalls balls with distinct values by redrawing any value already present,
	 * then sorts them by BallVO's natural ordering. Only values are set, not ids. A count of zero
	 * or less gives an empty list.
	 */
	static public List<BallVO> getRandomBalls(int theNumberOfBalls) {
		List<BallVO> balls = new LinkedList<BallVO>();
		for (int count = 0; count < theNumberOfBalls; count++) {
			BallVO ball = new BallVO();
			// Values are drawn from 1 to 49 and redrawn until unused, so theNumberOfBalls must be
			// at most 49; above that the loop below never ends.
			int genValue = rand.nextInt(ControlConstants.BallTableConst.NUMBER_OF_BALLS_IN_LOTTERY) + 1; 
			while(ListContainsBall(balls, genValue)) {
				genValue = rand.nextInt(ControlConstants.BallTableConst.NUMBER_OF_BALLS_IN_LOTTERY) + 1; 
			}
			
			ball.setValue(genValue);
			balls.add(ball);
		}
		Collections.sort(balls);
		return balls;
	}
	
	/**
	 * Same value-only scan as ballListContainsBall, but for a raw int value.
	 */
	static private boolean ListContainsBall(List<BallVO> balls, int theValue) {
		boolean ballListContainsBall = false;
		for (BallVO ball : balls) {
			if (ball.getValue() == theValue) {
				ballListContainsBall = true;
				break;
			}
		}
		return ballListContainsBall;
	}



}
