/*
 * Turns numeric prize-tier codes into display labels and formats amounts as currency or
 * grouped-number text. Each hand-built formatter makes the decimal string of the value, splits off
 * the fractional tail and inserts the MyTsp resource separator every three digits from the right.
 * It then swaps in the MyDsp decimal separator and puts a symbol before or after the number, as
 * Localisation.currencyfirst says. One ConvertCurrency overload instead hands the work to
 * java.text.NumberFormat, using the locale of the current entry in Languages. Two overloads choose
 * their symbol from the global Currencies.SELECTED_CURRENCY on every call, and one of them reads
 * its Context from the static Objects.theContext, which must be non-null by then.
 */
package com.jalranix.lottery.common;

import android.content.Context;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

/**
 * Only static members, with no instance state; the only fields are the four public currency codes
 * below.
 */
public class Prizes {


	/**
	 * These numbers match the theCurrency cases of the three-argument ConvertCurrency: 1 pound, 2
	 * dollar, 3 "KR.", 4 euro. Currencies.SELECTED_CURRENCY uses a different numbering.
	 */
	public static int CURRENCY_GBP = 1;
	public static int CURRENCY_USD = 2;
	public static int CURRENCY_DKK = 3;
	public static int CURRENCY_EUR = 4;
		
	/**
	 * Most codes give the Localisation.MyMat string resource followed by a fixed English suffix;
	 * code 5, for example, gives that resource text plus " 3 & 1 Star". Codes with no case, such
	 * as 16, 39 to 44, zero or any negative number, fall to the default and return an empty
	 * string. The lookup is a single switch with no cache, so every call on a prefixed code reads
	 * the resources again.
	 */
	public static String GimmieThePrize(int theValue, Context context){	
		
		String getPrize="";
		
		switch (theValue){
		
		case 1:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 & 2 Stars";
			break;
		case 2:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & 1 Star";
			break;
		case 3:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & 2 Stars";
			break;
		case 4:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3";
			break;
		case 5:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & 1 Star";
			break;
		case 6:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & 2 Stars";
			break;
		case 7:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4";
			break;
		case 8:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & 1 Star";
			break;
		case 9:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & 2 Stars";
			break;
		case 10:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5";
			break;
		case 11:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & 1 Star";
			break;
		case 12:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & 2 Stars";
			break;
		case 13:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Bonus";
			break;
		case 14:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 6";
			break;	
		case 15:
			// This case reads no resource, so it works even with a null context; the same holds
			// for cases 28 to 32 and the default.
			getPrize = "Next Jackpot";
			break;	
		case 17:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Jolly";
			break;
		case 18:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Bonus";
			break;
		case 19:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Bonus";
			break;
		case 20:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 0 & Thunderball";
			break;
		case 21:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 & Thunderball";
			break;
		case 22:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & Thunderball";
			break;
		case 23:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Thunderball";
			break;
		case 24:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Thunderball";
			break;
		case 25:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Thunderball";
			break;
		case 26:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 7";
			break;
		case 27:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2";
			break;
		case 28:
			// Cases 28 to 32 return fixed Spanish labels that go through no resource lookup, so
			// they are the same in every language.
			getPrize =  "El Gordo Primer Premio";
			break;
		case 29:
			getPrize =  "Segundo Premio";
			break;
		case 30:
			getPrize =  "Tercer Premio";
			break;
		case 31:
			getPrize =  "Cuarto Premio";
			break;
		case 32:
			getPrize =  "Quinto Premio";
			break;
		case 33:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Mega Ball";
			break;
		case 34:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Mega Ball";
			break;
		case 35:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Mega Ball";
			break;
		case 36:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & Mega Ball";
			break;
		case 37:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 & Mega Ball";
			break;
		case 38:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 0 & Mega Ball";
			break;																									
		case 45:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Powerball";
			break;
		case 46:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Powerball";
			break;
		case 47:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Powerball";
			break;
		case 48:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & Powerball";
			break;
		case 49:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 & Powerball";
			break;
		case 50:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 0 & Powerball";
			break;
		case 51:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & Bonus";
			break;
		case 52:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1";
			break;
		case 53:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 6 & Bonus";
			break;		
		case 54:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Supplementary";
			break;	
		case 55:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Supplementary";
			break;
		case 56:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Supplementary";
			break;	
		case 57:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 6 & Supplementary";
			break;
		case 58:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 or 2 & 2 Supplementary";
			break;	
		case 59:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 6 & Super Ball";
			break;
		case 60:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Bonus & Powerball";
			break;
		case 61:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Bonus & Powerball";
			break;
		case 62:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 6 & Powerball";
			break;
		case 63:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 in Exact Order";
			break;
		case 64:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 in Exact Order";
			break;
		case 65:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 in Exact Order";
			break;
		case 66:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 in Exact Order";
			break;
		case 67:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Bonus & Powerball";
			break;			
		case 68:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 7 in Exact Order";
			break;	
		case 69:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 7 in Exact Order with ± 1";
			break;	
		case 70:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 6 in Exact Order";
			break;
		case 71:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 6 in Exact Order with ± 1";
			break;
		case 72:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 5 in Exact Order";
			break;
		case 73:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 4 in Exact Order";
			break;
		case 74:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 3 in Exact Order";
			break;
		case 75:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 2 in Exact Order";
			break;	
		case 76:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 1 in Exact Order";
			break;		
		case 77:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 5 in Exact Order with ± 1";
			break;		
		case 78:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 4 in Exact Order with ± 1";
			break;			
		case 79:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 3 in Exact Order with ± 1";
			break;			
		case 80:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 2 in Exact Order with ± 1";
			break;			
		case 81:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" First/Last 1 in Exact Order with ± 1";
			break;	
		case 82:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 & 2 Supplementary";
			break;
		case 83:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 + 2";
			break;		
		case 84:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 + 1";
			break;	
		case 85:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 + 2";
			break;			
		case 86:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 + 1";
			break;			
		case 87:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 + 2";
			break;			
		case 88:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 + 1";
			break;	
		case 89:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 + 2";
			break;			
		case 90:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 + 1";
			break;	
		case 91:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 + 2";
			break;	
		case 92:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 6 + 1";
			break;	
		// The text here is the same as for case 84, so a label alone does not tell which code
		// produced it.
		case 93:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 + 1";
			break;	
		case 94:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & 1 Tillægstal";
			break;	
		case 95:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 7 + T";
			break;
		case 96:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & 1 Tillægstal";
			break;
			
		case 97:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 5 & Superstar";
			break;	
		case 98:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 4 & Superstar";
			break;	
		case 99:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 3 & Superstar";
			break;	
		case 100:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 2 & Superstar";
			break;	
		case 101:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 1 & Superstar";
		break;	
		case 102:
			getPrize =  context.getResources().getString(Localisation.MyMat)+" 0 & Superstar";
		break;			
		
		default:
			// Callers cannot tell an unknown code from a known one except by this empty result.
			getPrize = "";
		break;
			
	
		}

		return getPrize;	
		
	}
	
	
	/**
	 * Example with SELECTED_CURRENCY 1, MyTsp ",", MyDsp "." and currencyfirst true: 1234.5 splits
	 * into "1234" and ".5", the tail is padded to ".50", and the grouping gives "234" and then
	 * "1", so the result is "£1,234.50". With currencyfirst false the result is "1,234.50 £".
	 */
	public static String ConvertCurrency(BigDecimal thevalue, String theString){
		
		// The resources below are read through this static context, so it must already be set when
		// the method is called.
		Context context = Objects.theContext; 

		String MyTail;
		String MyValue;
		String MyinitValue;
		int thelength;
		int dotIndex;
		int groupIndex;
		char [] groupDigits;
		int groupStart;
		int groupEnd;
		int digitIndex;
		String thesub;
		String TheSymbol=theString,TheSeperator,TheDecimalSeperator;
		int TheSeperatorValue;
		
		// These three checks are independent; the numbering is 1 pound, 2 euro, 3 dollar, and any
		// other SELECTED_CURRENCY keeps the caller's theString as the symbol.
		if(Currencies.SELECTED_CURRENCY == 2)
		{
			TheSymbol = "€";
			
		}
		
		if(Currencies.SELECTED_CURRENCY == 3)
		{
			TheSymbol = "$";
			
		}
		if(Currencies.SELECTED_CURRENCY == 1)
		{
			TheSymbol = "£";
			
		}
		
		TheSeperatorValue = 3;
		TheSeperator = context.getResources().getString(Localisation.MyTsp);
		TheDecimalSeperator = context.getResources().getString(Localisation.MyDsp);
		MyValue = "";
		MyTail = "";
		String period = ".";
		// Concatenation calls BigDecimal.toString, so the scale is kept: 5.00 gives "5.00" and a
		// tail of ".00", while 5 gives "5" and no tail at all.
		MyinitValue = ""+thevalue;
		thelength = MyinitValue.length();	
						
		// split the value into integer part and decimal tail
		for (dotIndex = 0;dotIndex< thelength;dotIndex++){
			if (MyinitValue.charAt(dotIndex) == period.charAt(0)){
				
				MyTail = MyinitValue.substring(dotIndex,thelength);
				MyinitValue = MyinitValue.substring(0,dotIndex);	
			}
			// Only the first period is handled: as soon as MyinitValue has shrunk the loop stops,
			// so "12.75" leaves "12" here and ".75" in MyTail, with the period still in the tail.
			if (MyinitValue.length() < thelength){
				break;
			}
		}	
		
		thelength = MyinitValue.length();
		
		// A tail of period plus one digit is padded to two digits, so ".5" becomes ".50"; a longer
		// tail such as ".125" is kept as it is.
		if (MyTail.length()==2){
			MyTail = MyTail+"0";
		}
	
		// insert the thousands separator every three digits, from the right
		if (thelength > TheSeperatorValue){
			// This walks three-digit groups from the right. For "1234567" (length 7), groupIndex runs 0
			// to 2 and takes [4,7) "567", then [1,4) "234", then [0,1) "1", giving "1,234,567"
			// with the resource separator.
			for (groupIndex=0;groupIndex<=thelength/TheSeperatorValue;groupIndex++){
				groupDigits = new char[TheSeperatorValue];
				groupStart = thelength-((groupIndex+1)*TheSeperatorValue);
				groupEnd = groupStart+TheSeperatorValue;
		
				// The leftmost group may be short. Clamping groupStart to 0 copies only the remaining
				// groupEnd digits into groupDigits.
				if (groupStart <  0){
					groupStart = 0;
				}
				MyinitValue.getChars(groupStart, groupEnd, groupDigits, 0);				
				thesub = "";
			
				for (digitIndex = 0;digitIndex <groupEnd-groupStart;digitIndex++){
						thesub = thesub + groupDigits[digitIndex];								
				}	
			
		
				// When the digit count is a multiple of three, the last pass clamps groupStart to
				// 0 while groupEnd is also 0, so the group is empty. Checking for an empty group
				// here stops a separator being added in front, and "123456" stays "123,456".
				if (!MyValue.equals("") && !thesub.equals("")){
					thesub = thesub + TheSeperator;
				}
						
				// Groups are put in front of what has been built so far, so the text grows from
				// the rightmost group towards the left.
				MyValue =  thesub + MyValue;
			}
		}else{
			// Three or fewer integer characters are used unchanged, so 999.5 gives "999" before
			// the tail is added.
			MyValue =  MyinitValue;
		}
		
		// Only the leading period is replaced, so with MyTsp "." and MyDsp "," the value 1234.5
		// becomes "1.234,50".
		if  (MyTail.startsWith(period)){
			  MyTail = TheDecimalSeperator + MyTail.substring(1);
		  } 
		  
		MyValue = MyValue + MyTail;	
			
		if (Localisation.currencyfirst){
			MyValue = TheSymbol + MyValue;
		}else{
			// Only the trailing placement adds a space between the number and the symbol.
			MyValue = MyValue + " " +  TheSymbol;
		}	
		
	
		
		return MyValue;
				
	}
	
/**
 * The number is formatted by NumberFormat and not by the hand-built grouping, so the separators
 * come from the locale rather than from MyTsp and MyDsp. SELECTED_CURRENCY 2, 3 and 1 replace
 * theString with the ISO codes EUR, USD and GBP. Any other value passes theString on to
 * Currency.getInstance as it is.
 */
public static String ConvertCurrency(String theString, BigDecimal thevalue){
		
		String TheSymbol=theString;
	
		if(Currencies.SELECTED_CURRENCY == 2)
		{
			//EUROS
			TheSymbol = "EUR";
			
		}
		
		if(Currencies.SELECTED_CURRENCY == 3)
		{
			//dollars
			TheSymbol = "USD";
		}
		
		if(Currencies.SELECTED_CURRENCY == 1)
		{
			//pounds
			TheSymbol = "GBP";
		}
		
		
		// longValue only picks the number of decimals; the amount is formatted with its fraction.
		long myLong = thevalue.longValue();
		 // The locale comes from the current entry of Languages.MyLanguage, so a change of
		 // language changes the grouping, the decimal mark and where the symbol goes.
		 NumberFormat nF = NumberFormat.getCurrencyInstance(Languages.MyLanguage[Languages.CURRENT_LANGUAGE].getLocale());
		   
		    // The test is strict and uses the truncated value: 1000.99 truncates to 1000 and keeps
		    // up to two decimals, while 1001.2 shows none.
		    if ( myLong > 1000) {
		     nF.setMaximumFractionDigits(0);
		    } else {
		     nF.setMaximumFractionDigits(2);
		    }
		   
		   String result;
		   
		   try {
		     // Currency.getInstance throws IllegalArgumentException for a string that is not a
		     // supported ISO 4217 code, which sends control to the catch below.
		     Currency cur = Currency.getInstance(TheSymbol);
		     nF.setCurrency(cur);
		     result = nF.format(thevalue);
		   } catch (IllegalArgumentException e) {
		    // invalid currency code, use it as a symbol
		    result = TheSymbol + nF.format(thevalue);
		    // getInstance threw before setCurrency ran, so nF still uses the locale's default
		    // currency, and the raw TheSymbol text is placed in front of that output.
		    result=result.replace("¤", " "); // ¤ is a generic symbol
		   }
		
		return result;
				
	}
	
	/**
	 * Like the two-argument BigDecimal version, but the symbol is chosen by theCurrency, using the
	 * CURRENCY_ numbering above, and the caller supplies the Context.
	 */
	public static String ConvertCurrency(BigDecimal thevalue, int theCurrency, Context context){
		
		String MyTail;
		String MyValue;
		String MyinitValue;
		int thelength;
		int dotIndex;
		int groupIndex;
		char [] groupDigits;
		int groupStart;
		int groupEnd;
		int digitIndex;
		String thesub;
		String TheSymbol,TheSeperator,TheDecimalSeperator;
		int TheSeperatorValue;		
		
		// The split, padding and grouping below follow the same steps as the two-argument
		// BigDecimal overload, but the resources come from the context argument rather than a
		// static one.
		TheSeperatorValue = 3;
		TheSeperator = context.getResources().getString(Localisation.MyTsp);
		TheDecimalSeperator = context.getResources().getString(Localisation.MyDsp);
		MyValue = "";
		MyTail = "";
		// As in the other overload, BigDecimal.toString decides whether there is a tail and how
		// many digits it has.
		MyinitValue = ""+thevalue;
		
		String period = ".";
		thelength = MyinitValue.length();	
				
		// split the value into integer part and decimal tail
		for (dotIndex = 0;dotIndex< thelength;dotIndex++){
			if (MyinitValue.charAt(dotIndex) == period.charAt(0)){
				MyTail = MyinitValue.substring(dotIndex,thelength);
				MyinitValue = MyinitValue.substring(0,dotIndex);	
			
			}
			
			if (MyinitValue.length() < thelength){
				break;
			}
		}				
				
		thelength = MyinitValue.length();
		
		// One-digit tails are padded here, before the switch, so every currency case sees ".50"
		// rather than ".5".
		if (MyTail.length()==2){
			MyTail = MyTail+"0";
		}
	
		
		// The four cases differ only in TheSymbol; each repeats the grouping, the
		// decimal-separator swap and the symbol placement, so a change to one case has to be
		// copied into all four.
		switch(theCurrency){
		
		case 1:{
			TheSymbol = "£";
			TheSeperatorValue = 3;
	
			if (thelength > TheSeperatorValue){
				// Same walk as before: for "1234567", groupIndex 0 to 2 gives "567", "234" and
				// "1", joined as "1,234,567" when MyTsp is ",".
				for (groupIndex=0;groupIndex<=thelength/TheSeperatorValue;groupIndex++){
					groupDigits = new char[TheSeperatorValue];
					groupStart = thelength-((groupIndex+1)*TheSeperatorValue);
					groupEnd = groupStart+TheSeperatorValue;
			
					if (groupStart <  0){
						groupStart = 0;
					}
					MyinitValue.getChars(groupStart, groupEnd, groupDigits, 0);				
					thesub = "";
				
					for (digitIndex = 0;digitIndex <groupEnd-groupStart;digitIndex++){
							thesub = thesub + groupDigits[digitIndex];								
					}	
					
				
					// The empty-group check keeps a separator off the front when the digit count
					// is a multiple of three, as in "123,456".
					if (!MyValue.equals("") && !thesub.equals("")){
						thesub = thesub + TheSeperator;
					}
							
					MyValue =  thesub + MyValue;
				}
			}else{
				MyValue =  MyinitValue;
			}
			
			if  (MyTail.startsWith(period)){
				  MyTail = TheDecimalSeperator + MyTail.substring(1);
			  } 
			  
			MyValue = MyValue + MyTail;	
				
			if (Localisation.currencyfirst){
				MyValue = TheSymbol + MyValue;
			}else{
				MyValue = MyValue + " " +  TheSymbol;
			}	
						
		}
			break;
			
			
		case 2:{
			TheSymbol = "$";
			TheSeperatorValue = 3;
	
			if (thelength > TheSeperatorValue){
				for (groupIndex=0;groupIndex<=thelength/TheSeperatorValue;groupIndex++){
					groupDigits = new char[TheSeperatorValue];
					groupStart = thelength-((groupIndex+1)*TheSeperatorValue);
					groupEnd = groupStart+TheSeperatorValue;
			
					if (groupStart <  0){
						groupStart = 0;
					}
					MyinitValue.getChars(groupStart, groupEnd, groupDigits, 0);				
					thesub = "";
				
					for (digitIndex = 0;digitIndex <groupEnd-groupStart;digitIndex++){
							thesub = thesub + groupDigits[digitIndex];								
					}	
			
				
					if (!MyValue.equals("") && !thesub.equals("")){
						thesub = thesub + TheSeperator;
					}
							
					MyValue =  thesub + MyValue;
				}
			}else{
				MyValue =  MyinitValue;
			}
			
			if  (MyTail.startsWith(period)){
				  MyTail = TheDecimalSeperator + MyTail.substring(1);
			  } 
			  
			MyValue = MyValue + MyTail;	
				
			if (Localisation.currencyfirst){
				MyValue = TheSymbol + MyValue;
			}else{
				MyValue = MyValue + " " +  TheSymbol;
			}	
						
		}
			break;	
		case 3:{
			// The symbol is written literally, with its trailing period, so with MyTsp ".", MyDsp
			// "," and currencyfirst false, 1234.5 gives "1.234,50 KR.".
			TheSymbol = "KR.";
			TheSeperatorValue = 3;
	
			if (thelength > TheSeperatorValue){
				for (groupIndex=0;groupIndex<=thelength/TheSeperatorValue;groupIndex++){
					groupDigits = new char[TheSeperatorValue];
					groupStart = thelength-((groupIndex+1)*TheSeperatorValue);
					groupEnd = groupStart+TheSeperatorValue;
			
					if (groupStart <  0){
						groupStart = 0;
					}
					MyinitValue.getChars(groupStart, groupEnd, groupDigits, 0);				
					thesub = "";
				
					for (digitIndex = 0;digitIndex <groupEnd-groupStart;digitIndex++){
							thesub = thesub + groupDigits[digitIndex];								
					}	

					if (!MyValue.equals("") && !thesub.equals("")){
						thesub = thesub + TheSeperator;
					}
							
					MyValue =  thesub + MyValue;
				}
			}else{
				MyValue =  MyinitValue;
			}

			if  (MyTail.startsWith(period)){
				  MyTail = TheDecimalSeperator + MyTail.substring(1);
			  } 
			  
			MyValue = MyValue + MyTail;	
				
			if (Localisation.currencyfirst){
				MyValue = TheSymbol + MyValue;
			}else{
				MyValue = MyValue + " " +  TheSymbol;
			}	
						
		}
			break;		
		case 4:{
			TheSymbol = "€";
			TheSeperatorValue = 3;
	
			if (thelength > TheSeperatorValue){
				for (groupIndex=0;groupIndex<=thelength/TheSeperatorValue;groupIndex++){
					groupDigits = new char[TheSeperatorValue];
					groupStart = thelength-((groupIndex+1)*TheSeperatorValue);
					groupEnd = groupStart+TheSeperatorValue;
			
					if (groupStart <  0){
						groupStart = 0;
					}
					MyinitValue.getChars(groupStart, groupEnd, groupDigits, 0);				
					thesub = "";
				
					for (digitIndex = 0;digitIndex <groupEnd-groupStart;digitIndex++){
							thesub = thesub + groupDigits[digitIndex];								
					}	

					if (!MyValue.equals("") && !thesub.equals("")){
						thesub = thesub + TheSeperator;
					}
							
					MyValue =  thesub + MyValue;
				}
			}else{
				MyValue =  MyinitValue;
			}

			if  (MyTail.startsWith(period)){
				  MyTail = TheDecimalSeperator + MyTail.substring(1);
			  } 
			  
			MyValue = MyValue + MyTail;	
				
			if (Localisation.currencyfirst){
				MyValue = TheSymbol + MyValue;
			}else{
				MyValue = MyValue + " " +  TheSymbol;
			}	
						
		}
			break;					
		// An unknown theCurrency leaves MyValue at its initial empty string, so "" is returned.
		default:
			break;	
		}			
		
		return MyValue;
				
	}
	
	
/**
 * The digits of an int are grouped in threes with the MyTsp resource separator, without a symbol
 * or decimal part. With separator ",", 1000000 gives "1,000,000", while anything of three or fewer
 * characters, such as 999, comes back unchanged.
 */
public static String FormatThousands(int thevalue, Context context){
		
		String 	TheSeperator;
		int TheSeperatorValue;
		int c = 0;
		
		String thesub;
		char [] groupDigits;
		int groupIndex;
		int groupEnd;
		
		TheSeperatorValue = 3;
		TheSeperator = context.getResources().getString(Localisation.MyTsp);
		
		String MyValue = "";
        	
		// Integer.toString includes a leading minus sign, and that sign counts towards thelength
		// in the grouping below.
		String MyinitValue = Integer.toString(thevalue);
		
		int thelength = MyinitValue.length();										
	
		// insert the thousands separator every three digits, from the right
		if (thelength > TheSeperatorValue){
			for (groupIndex=0;groupIndex<=thelength/TheSeperatorValue;groupIndex++){
				groupDigits = new char[TheSeperatorValue];
				// c is the start index of the current group and goes negative for a short leftmost
				// group. For 12345 the second pass gives c = -1 and groupEnd 2, and after clamping
				// it copies "12", so the result is "12,345".
				c = thelength-((groupIndex+1)*TheSeperatorValue);
				groupEnd = c+TheSeperatorValue;
		
				if (c <  0){
					c = 0;
				}
				MyinitValue.getChars(c, groupEnd, groupDigits, 0);				
				thesub = "";
			
				for (int digitIndex = 0;digitIndex <groupEnd-c;digitIndex++){
						thesub = thesub + groupDigits[digitIndex];								
				}	

			
				// On an exact multiple of three the last pass is empty, and this check keeps a
				// separator off the front.
				if (!MyValue.equals("") && !thesub.equals("")){
					thesub = thesub + TheSeperator;
				}
						
				MyValue =  thesub + MyValue;
			}
		}else{
			MyValue =  MyinitValue;
		}
						
					
		return MyValue;			        	
   }	
	
}
