/*
 * Holds one menu entry's three text fields (category, uri and name), each an empty string until
 * its setter runs.
 */
package com.code.ssiya9a;

public class ListModel {
	private String Cat = "";
	private String uri = "";
	private String name = "";

	public void setCat(String cat) {
		Cat = cat;
	}

	public void setCatUri(String btn_c) {
		uri = btn_c;
	}

	public void setCatName(String name) {
		this.name = name;
	}

	public String getCat() {
		return Cat;
	}

	public String getCatUri() {
		return uri;
	}

	public String getCatName() {
		return name;
	}

}
