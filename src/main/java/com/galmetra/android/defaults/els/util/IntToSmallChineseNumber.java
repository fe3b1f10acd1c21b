/*
 * Spells an int of one to five decimal digits in Chinese numerals using 十, 百, 千 and 萬. ToCH writes
 * the leading digit through GetCH with its place word, then recurses on the remainder. It adds 零
 * when a non-zero remainder has fewer digits than the place below.
 */
package com.galmetra.android.defaults.els.util;

public class IntToSmallChineseNumber {
	public static String ToCH(int intInput) {
		String digits = String.valueOf(intInput);
		String chinese = "";
		if (digits.length() == 1) // 個
		{
			chinese += GetCH(intInput); // 個位數
			return chinese;
		} else if (digits.length() == 2) // 十
		{
			// Ten to nineteen drop the leading 一: 15 becomes 十五, while 25 becomes 二十五.
			if (digits.substring(0, 1).equals("1")){
				chinese = "十";
			}else{
				chinese = GetCH(intInput / 10) + "十";
			}
			
			chinese += ToCH(intInput % 10); // 取餘數接到後面
		} else if (digits.length() == 3) // 百
		{
			chinese = GetCH(intInput / 100) + "百";

			// Example: 105 gives 一百; the remainder 5 has one digit and is non-zero, so 零 is added,
			// then 五, giving 一百零五. For 100, nothing follows 一百.
			if (String.valueOf(intInput % 100).length() < 2) {
				if((String.valueOf(intInput % 100).length() == 1)&& (intInput % 100 ==0)){
					
				}else{
					chinese += "零";	
				}
			}
			chinese += ToCH(intInput % 100);
		} else if (digits.length() == 4) // 千
		{

			chinese = GetCH(intInput / 1000) + "千";

			if (String.valueOf(intInput % 1000).length() < 3) {
				if((String.valueOf(intInput % 1000).length() == 1 || String.valueOf(intInput % 1000).length() == 2) && (intInput % 1000 ==0)){
					
				}else{
					chinese += "零";	
				}
			}
			chinese += ToCH(intInput % 1000);
		} else if (digits.length() == 5) // 萬
		{

			chinese = GetCH(intInput / 10000) + "萬"; // 取萬位數

			if (String.valueOf(intInput % 10000).length() < 4) {
				if((String.valueOf(intInput % 10000).length() == 1 || String.valueOf(intInput % 10000).length() == 2 || String.valueOf(intInput % 10000).length() == 3) && (intInput % 10000 ==0)){
					
				}else{
					chinese += "零";	
				}
			}

			chinese += ToCH(intInput % 10000);
		}
		return chinese;
	}

	/**
	 * Maps 1 to 9 to a single numeral; any other value, including 0, gives an empty string, which
	 * is why a zero remainder adds nothing.
	 */
	private static String GetCH(int input) {
		String s = "";
		
		switch (input) {
		case 1:
			s = "一";
			break;
		case 2:
			s = "二";
			break;

		case 3:
			s = "三";
			break;

		case 4:
			s = "四";
			break;

		case 5:
			s = "五";
			break;

		case 6:
			s = "六";
			break;

		case 7:
			s = "七";
			break;

		case 8:
			s = "八";
			break;

		case 9:
			s = "九";
			break;
		}
		return s;
		
	}
}
