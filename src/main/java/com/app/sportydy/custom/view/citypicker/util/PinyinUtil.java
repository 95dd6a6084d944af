package com.app.sportydy.custom.view.citypicker.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese characters to pinyin without tones, through the platform's Han-Latin transliteration.
 * A character with several readings gets the one the platform lists first (长 gives "zhang").
 */
public class PinyinUtil {

	public enum Type {
		UPPERCASE,
		LOWERCASE
	}

	private static Transliterator transliterator;

	/**
	 * Each Han character becomes its pinyin syllable, and the separator goes between two
	 * syllables; any other character is kept as it is. For example ("北京", "", LOWERCASE) gives
	 * "beijing" and ("北京", " ", UPPERCASE) gives "BEI JING". Null gives "".
	 */
	public static String toPinYin(String input, String separator, Type type) {
		if (input == null) {
			return "";
		}
		StringBuilder output = new StringBuilder();
		boolean lastWasHan = false;
		for (int i = 0; i < input.length(); ) {
			int codePoint = input.codePointAt(i);
			String ch = new String(Character.toChars(codePoint));
			if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
				if (lastWasHan && separator != null) {
					output.append(separator);
				}
				output.append(syllable(ch));
				lastWasHan = true;
			} else {
				output.append(ch);
				lastWasHan = false;
			}
			i += Character.charCount(codePoint);
		}
		String result = output.toString();
		return type == Type.UPPERCASE ? result.toUpperCase(Locale.ROOT) : result.toLowerCase(Locale.ROOT);
	}

	private static synchronized String syllable(String han) {
		if (transliterator == null) {
			// Latin-ASCII drops the tone marks and turns ü into u.
			transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
		}
		return transliterator.transliterate(han).trim();
	}
}
