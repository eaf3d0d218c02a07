/*
 * Static helpers for string replacement and padding, quoting values as literals, number and date
 * formatting with two-decimal and nearest-0.05 rounding, month arithmetic on MMyyyy strings, and a
 * reversible character substitution. encry maps each character found in charText to a character in
 * symbol: it shifts the table index by the input length and writes the hash marker first when the
 * shift wraps. decry reverses this, using the count of non-marker characters as that length. The
 * numeric helpers chain together: FormatNumber and format2Decimal go through formatTo2decimal, and
 * getRoundingValue uses format2Decimal for both its remainder and its result.
 */
package com.evvito.stockist.utils;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtil	{
	
	/**
	 * charText and symbol must stay the same length, because encry and decry index both tables
	 * with the same positions.
	 */
	private final static char[] charText = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M','N', 
								'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z','0','1','2','3','4','5',
								'6','7','8','9'};

	private final static char[] symbol={'d', '.', 'k', '*', '-', '+', '!', '@', 'j', '_', 'w', '<', 'v', '[', ']',
                                 '=', 'h', 'i', '$', '^', 'a', 'b', 'f', 'g', '%', '|', ';', 'z', 'x', 'y', '~', '`',
                                 'o', 'r', 'p', 'q'};
	
	/**
	 * encry writes this marker before a symbol whose index wrapped past the end of the table, and
	 * decry uses it to undo the wrap.
	 */
	private final static char hash = 'c';
	/**
	 * Highest valid index into both tables: 35 for 36 entries.
	 */
	private final static int maxSize = charText.length - 1;
				
	public MyUtil()	{
	}

	public static String replace(String oriStr,String oldStr,String newStr)	{
		int oriLen  = 0, oldLen= 0, newLen = 0, fromInd = 0;
		boolean finished = false;
		
		if( oriStr == null) {
			return oriStr;
		}	
		
		oriLen = oriStr.length();
		oldLen = oldStr.length();
		newLen = newStr.length();

		// oldStr and newStr must be non-null. Only a null oriStr is accepted, and it is returned
		// as is.
		if (oldLen > oriLen) return oriStr;

		if (oldStr.equals(newStr)) {
			return oriStr;
		}

		fromInd = 0;
		
		while((fromInd != -1) && (!finished)) {
			fromInd = oriStr.indexOf(oldStr, fromInd);
			if (fromInd == -1) {
				finished = true;
			}
			else {
				oriStr = oriStr.substring(0,fromInd) + newStr + oriStr.substring(fromInd+oldLen);
				// Moves past the inserted text so it is never matched again. Replacing ' with ''
				// in a'b gives a''b rather than doubling the new quotes.
				fromInd += newLen;
			}
		}		
		return oriStr;
	}

	public static String encodeURL(String oriStr) {
		// The single-argument URLEncoder.encode encodes with the platform default charset.
		return URLEncoder.encode(oriStr);
	}

	public static String genPad(String padVal, int padLength) {
		String tmpVal="";
		// A padLength of zero or less gives an empty string.
		for (int i=0; i<padLength; i++) {
			tmpVal = tmpVal + padVal;
		}
		return tmpVal;
	}

	public static String genCoyID(String prefixVal, String strCoyIDNum) {
		int totalCoyIDLen = 7;
		String tmpVal = prefixVal;
		int coyIDLen = 0;
		strCoyIDNum = strCoyIDNum.trim();
		coyIDLen = strCoyIDNum.length();
		// Left-pads the trimmed number with zeros to seven digits after the prefix: prefix S with
		// " 42 " gives S0000042. A number of seven or more digits gets no padding and is not cut.
		tmpVal = tmpVal + genPad("0", totalCoyIDLen-coyIDLen) + strCoyIDNum;
		return tmpVal;
	}

	public static String encry(String value){
        String tmpVal="";
        if (value!=null) 
		{	
			value = value.trim();
            int oriLen=value.length(), index1=0, index2=0, total=0;
            for(index1=0;index1<oriLen;index1++)
            {
                total=0;
                // Characters not in charText, such as lowercase letters, match nothing and are
                // dropped from the output.
                for(index2=0;index2<=maxSize;index2++)
                {
                    if( value.charAt(index1) == charText[index2] )
                    {
                        // The shift is the table index plus the trimmed input length, so the same
                        // character encodes differently in inputs of different length.
                        total=index2 + oriLen;
                        
                        if(total>maxSize)
                        {
                            // Wraps back into range. With length 8 and index 30, total is 38 and
                            // becomes 2, so the output gets the hash marker and then symbol[2].
                            total=total - maxSize - 1;
                            tmpVal += hash;     
                        }
                        tmpVal = tmpVal + symbol[total];
                    }
                }
                
            }
        }
        return tmpVal;
    }
 
	public static String decry(String value){
        String tmpVal="";
        int oriLen=0, index1=0,j=0,i=0,count=0;
        if (value!=null) 
		{	
			value = value.trim();
			oriLen=value.length();
			 
            // count is the number of non-marker characters. It equals the original input's length
            // when every original character was in charText, and the shift undone below depends on
            // that.
            for(i=0;i<oriLen;i++)
            {
                if(value.charAt(i) != hash)
                        count += 1;
            }
            
            for(index1=0;index1<oriLen;index1++)
            {
                if(value.charAt(index1) == hash)
                {
                        // After a marker, the next character is read and the wrapped shift is
                        // undone as j + 36 - count. With j 2 and count 8 this gives index 30,
                        // matching the encry example. A marker as the last character makes charAt
                        // throw.
                        index1 = index1 + 1;
                        inner:
                        for(j=0;j<=maxSize;j++)
                        {
                            if(value.charAt(index1) == symbol[j])
                            {
                                int tot=maxSize+j-count+1;
                                tmpVal = tmpVal+ charText[tot];
                                break inner;
                            }
                        }
                }
                else
                {
                        inner:
                        for(i=0;i<=maxSize;i++)
                        {
                            if(value.charAt(index1) == symbol[i])
                            {
                                // For an unwrapped shift, the original index is the symbol index
                                // minus count.
                                int tot=i-count;
                                tmpVal = tmpVal + charText[tot];
                                break inner;
                            }
                        }
                }
            }
        }
        return tmpVal;
    }

	public static String FormatNumber(double aValue, String aPattern) {
		DecimalFormat ldecFormat = new DecimalFormat(aPattern);
		return ldecFormat.format(aValue);
	}

	public static String FormatNumber(double aValue) {
		// Rounds to two decimals through formatTo2decimal and returns text such as 3.10, with no
		// grouping separators.
		return formatTo2decimal(String.valueOf(aValue));
	}

	public static String FormatNumber(String aValue) {
		return formatTo2decimal(aValue);
	}

	public static String FormatNumber(String aValue, String aPattern) {
		String rtnStr = null;
		try {
			// Returns null after printing the message when aValue is not a number.
			Double tmpVal = new Double(aValue);
			rtnStr = FormatNumber( tmpVal.doubleValue(), aPattern );
		} catch( Exception e ) {
			System.err.println( "CWC: FormatNumber(String, String) " + e.getMessage() );
		}
		return rtnStr;
	}

	public static String FormatRussianNumber(String aValue, String aPattern, String aPattern1) {
		String rtnStr = null;
		double tmpValue=0, tmpDigit=0;
		try {
			// Assumes the last three characters are a separator followed by two fraction digits.
			// 1234.56 gives 1234 formatted with aPattern, a space, then 56 formatted with
			// aPattern1. A string shorter than three characters throws inside the try, so the
			// result is null.
			tmpValue = Double.parseDouble(aValue.substring(0,aValue.length()-3));
			tmpDigit = Double.parseDouble(aValue.substring(aValue.length()-2));
			rtnStr = FormatNumber(tmpValue, aPattern);
			rtnStr +=" " +FormatNumber(tmpDigit, aPattern1);
			System.out.println(rtnStr);
		} catch( Exception e ) {
			System.err.println( "CWC: FormatRussianNumber(String, String) " + e.getMessage() );
		}
		return rtnStr;
	}

	public static String substring(String myValue, int length) {
		String tmpVal = myValue;
		if(myValue != null) {
			myValue = myValue.trim();
			// Cuts the value so the result, ellipsis included, is exactly length characters:
			// abcdefgh with 6 gives abc... Shorter values come back untrimmed. length must be at
			// least 3 for the cut to work.
			if(myValue.length() >= length)
				tmpVal = myValue.substring(0, length - 3) + "...";
		}
		return tmpVal;
	}
	
	public static String getString(String myValue) {
		if( myValue == null || myValue.length() == 0 ) {
			return "null";
		}else{
			// Wraps the value in single quotes and doubles every single quote inside, so it's
			// becomes 'it''s'. Null or empty input becomes the unquoted word null.
			return	"\'"+replace(myValue,"\'","\'\'")+"\'";
		}
	}

	public static String getUpperCaseString(String myValue) {
		// The null case is uppercased too and comes back as NULL.
		return getString(myValue).toUpperCase();
	}

	public static String getNumeric( String myValue ) {
		if( myValue == null || myValue.length() == 0 ) {
			return null;
		} else { 
			return myValue;
		}
	}

	public static String fmtDate(Date dateValue) {
		// Default pattern: two-digit day, full month name and four-digit year.
		return fmtDate(dateValue, "dd MMMM yyyy");
	}
	
	public static String fmtDate(Date dateValue,String datetimeFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(datetimeFormat);
		return formatter.format(dateValue);
	}

	public static Date formatStr2Date(String dateStr,String inputFormat) {
		SimpleDateFormat dataBaseDate = null;
		Date dt = null;
		try {
			dataBaseDate = new SimpleDateFormat(inputFormat);
			// Any failure, including a null string or pattern, is printed and gives null.
			// string2Date below behaves the same way.
			dt = dataBaseDate.parse(dateStr);
		}
		catch (Exception ex) {
			System.err.println("formatStr2Date(String, String, String) " + ex.getMessage());
			dt = null;
		}		
		return dt;
	}

	private static  String formatTo2decimal( String myvalue )  {
		double tempVal=0;
		String tempValStr=null;  
		try {
            try
            {
                if(myvalue != null)
                {
                    tempVal=new Double(myvalue).doubleValue();
                    if(tempVal > 0)
                    {
                        // Nudges the value 0.0001 away from zero so values stored just below a
                        // half cent still round outward. 2.675 becomes 2.6751, then 267.51, rounds
                        // to 268 and gives 2.68. -2.675 likewise gives -2.68.
                        tempVal += 0.0001;
                    } else
                    if(tempVal < 0)
                    {
                        tempVal -= 0.0001;
                    }
                    tempValStr = myvalue;
                    tempVal = Math.round(tempVal * 100);
                    tempVal /= 100;
                    tempValStr = FormatNumber(tempVal, "##########0.00");
                } else
                {
                    // Null input gives the text 0.00, not null.
                    tempValStr = "0.00";
                }
            }
               catch(Exception e) {
				   // Text that does not parse as a number is returned unchanged.
				   tempValStr=myvalue;
				   } 
			}
			catch (Throwable e) {}
			return tempValStr;  
    }

	public static Date string2Date(String dateStr, String datetimeFormat) {
   	SimpleDateFormat dataBaseDate = null;
    Date             dt = null;
    try {
		dataBaseDate = new SimpleDateFormat(datetimeFormat);
		dt = dataBaseDate.parse(dateStr);
		}	
	catch (Exception e) {
		System.err.println("string2Date() " + e.getMessage());
		}		
	return dt;
  }

  public static Timestamp parseTimestamp(String s, String pattern) {
 	Timestamp dt = null;
 	try{
 		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
 		// A null or empty string gives null without parsing. Parse failures are printed and also
 		// give null.
 		dt = (null == s || s.length() <= 0  ? null : new Timestamp(sdf.parse(s).getTime()) );
 	} catch(Exception ex){
 		System.err.println("parseTimestamp(String, String) " + ex.getMessage());
 	}
 	return dt;
 }
  
  public static double getRoundingValue( double myNum )  throws Exception {
	 
	  double remainder = 0, newNum = myNum;
  	  try {
  		  // The remainder is rounded to two decimals first, which removes floating error from the
  		  // modulo result.
  		  remainder = format2Decimal( newNum % 0.10 );
  		  if( remainder > 0 ) {
  			  // Moves the number to the nearest multiple of 0.05 based on the second decimal
  			  // digit: 1-2 go down to 0, 3-4 up to 5, 6-7 down to 5, and 8-9 up to 10. For
  			  // example, 12.33 has remainder 0.03, gains 0.02 and becomes 12.35. A remainder of 0,
  			  // 0.05, or one that rounds to 0.10 matches no branch and leaves the number
  			  // unchanged.
  			  if( remainder >= 0.01 && remainder <= 0.02 ) {
  				  newNum -= remainder;
  			  } else if( remainder >= 0.03 && remainder <= 0.04 ) {
  				  newNum += ( 0.05 - remainder );
  			  } else if( remainder >= 0.06 && remainder <= 0.07 ) {
  				  newNum -= ( remainder - 0.05 );
  			  } else if( remainder >= 0.08 && remainder <= 0.09 ) {
  				  newNum += ( 0.10 - remainder );
  			  }  
  		  } else if( remainder < 0 ) {
  			  // Java's % keeps the sign of the dividend, so negative numbers take these mirrored
  			  // cases. -12.33 has remainder -0.03 and becomes -12.35.
  			  if( remainder >= -0.02 && remainder <= -0.01 ) {
  				  newNum -= remainder;
  			  } else if( remainder >= -0.04 && remainder <= -0.03 ) {
  				  newNum += ( -0.05 - remainder );
  			  } else if( remainder >= -0.07 && remainder <= -0.06 ) {
  				  newNum -= ( remainder + 0.05 );
  			  } else if( remainder >= -0.09 && remainder <= -0.08 ) {
  				  newNum += (-0.10-remainder);
  			  }  
  		  }
  	  } catch( Exception e ) {
  		  System.out.println( "Error in rounding! " + e.getMessage() );
  	  }
  	  
  	  return format2Decimal( newNum ); 
    }

  public static double format2Decimal( double aValue ) {
  	// Converts through formatTo2decimal text and back to a double, so 2.675 becomes 2.68.
  	return new Double(formatTo2decimal( String.valueOf(aValue) )).doubleValue();
  }

  // Returns MMyyyy for the month that lies genMonth months before the given month/year
  public static String genTransMonthYear(int genMonth, String month, String year) throws Exception {
	  String transMMyyyy =null;
	  String tempYear =null;
	  String tempMonth =null;
	  int orgMonth = 0;
	  int orgYear = 0;
	  int tmpMonth =0;
	  int tmpYear = 0;
	  int dividedYear =0;

	  try {
		 
		  // When genMonth is 0, the month string is returned as given, with a leading zero when it
		  // is one character, followed by year.
		  if(genMonth==0) {
			  if(month.length()>1) {
				  transMMyyyy = month+year;
			  } else {
				  transMMyyyy = "0"+month+year;
			  }
		  } else {
			 
			  tmpMonth = Integer.parseInt(month);
			  tmpYear  = Integer.parseInt(year);
			  
			  // A month of 0 skips the calculation, and the method returns null.
			  if(tmpMonth!=0) {
				  // Whole years are split off only when genMonth is at least tmpMonth + 12. For
				  // month 3, year 2000 and genMonth 5, orgMonth is -2, so the year drops to 1999
				  // and the month becomes 15 - 5 = 10, returning 101999.
				  if((tmpMonth+12) > genMonth) {
					  orgMonth 		= tmpMonth - genMonth;
					  dividedYear 	=0;
				  }else {
					  // For genMonth 27 and month 3, dividedYear is 2 and orgMonth is 3 - 3 = 0.
					  // Year 2000 then becomes 1997 and the month becomes 12, returning 121997.
					  dividedYear 	= genMonth/12;
					  orgMonth   	= tmpMonth -(genMonth-(dividedYear*12));
				  }
				  
				  if(orgMonth<=0) {
					  orgYear 	= (tmpYear-1)-dividedYear;
					  
					  if(orgMonth==0) {
						  orgMonth 	= 12;
					  }else {
						  if((tmpMonth+12) >= genMonth) {
							  orgMonth = (12+tmpMonth)-genMonth;
						  }else { 
							  orgMonth = (12+tmpMonth)-(genMonth-(dividedYear*12));
						  } 
					  }
				  }else {
					  orgYear = tmpYear-dividedYear;
				  }
				  
				  // The year is written as parsed, so any leading zeros in the year text are lost.
				  tempYear 	= String.valueOf(orgYear);
				  tempMonth = String.valueOf(orgMonth);
				  
				  if(tempMonth.length()>1) {
					  transMMyyyy = tempMonth+tempYear;
				  }else {
					  transMMyyyy = "0"+tempMonth+tempYear; 
				  }
			  }
		  }
	  }
	  catch(Exception e) {
		  System.out.println( "Error :  genTransMonthYear(String month, String Year) : " + e.getMessage() );
	      // Number parse failures are printed and then rethrown to the caller.
	      throw e;
		}
		return transMMyyyy;
	}
  
  public static String reformatDateString( String argDate, String fromDateFormat, String toDateFormat ) {
	  SimpleDateFormat dateFormatter = null;
	  String myNewDate = null;
	  
	  try {
		  dateFormatter = new SimpleDateFormat( fromDateFormat );
		  // Only a ParseException is turned into null. Other failures, such as an invalid pattern,
		  // propagate to the caller.
		  Date utilDate_ = dateFormatter.parse( argDate );
		  dateFormatter = new SimpleDateFormat( toDateFormat );
		  myNewDate = dateFormatter.format( utilDate_ );
	  } catch( ParseException e ) {
		  return null;
	  }
	  
	  return myNewDate;
  }

}
