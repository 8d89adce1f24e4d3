package com.jalranix.lottery.model.vo;

/**
 * Holds the identifiers of a download task.
 * 
 */
public class DownloadTaskVO {

	/**
	 * The debug tag.
	 */
	private static final String TAG = DownloadTaskVO.class.getSimpleName();

	/**
	 * The result id.
	 */
	private int resultId;

	/**
	 * The prize Id
	 */
	private int prizeId;


}
