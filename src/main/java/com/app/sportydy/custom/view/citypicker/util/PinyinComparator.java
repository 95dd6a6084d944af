package com.app.sportydy.custom.view.citypicker.util;

import com.app.sportydy.custom.view.citypicker.model.City;

import java.util.Comparator;

/**
 * Orders cities by their pinyin, ignoring case; a missing pinyin counts as "".
 */
public class PinyinComparator implements Comparator<City> {

	@Override
	public int compare(City o1, City o2) {
		String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
		String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
		return p1.compareToIgnoreCase(p2);
	}
}
