/*
 * Holds one application link read from a feed: a name, a url and an int active flag, each set and
 * read through plain accessors with no checks, so a field stays null or zero until it is set.
 */
package com.jalranix.lottery.model.vo;

/**
 * A link to another application: its name, its url and whether it is active (1) or not.
 */
public class ApplicationVO {

	/**
	 * The debug tag.
	 */
	private static final String TAG = ApplicationVO.class.getSimpleName();

	private String name;
	private String url;
	/**
	 * Kept as the int read from the feed's active attribute, not as a boolean.
	 */
	private int active;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the active flag
	 */
	public int getActive() {
		return active;
	}

	/**
	 * @param active
	 *            the active flag to set
	 */
	public void setActive(int active) {
		this.active = active;
	}

}
