package com.app.sportydy.custom.view.citypicker.model;

/**
 * A city in the pickers: its name, its pinyin (or only the first letter, upper or lower case, as
 * the lists give it) and its code. local marks the entry that shows the located city; select
 * marks the city currently chosen.
 */
public class City {

	private String name;
	private String pinyin;
	private String code;
	private boolean local;
	private boolean select;

	/**
	 * For JSON parsing of the saved city history.
	 */
	public City() {
	}

	public City(String name, String pinyin, String code) {
		this.name = name;
		this.pinyin = pinyin;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isLocal() {
		return local;
	}

	/**
	 * The same flag as isLocal, under the property name Kotlin callers write ({@code city.local}).
	 */
	public boolean getLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
