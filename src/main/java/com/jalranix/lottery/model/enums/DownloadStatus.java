package com.jalranix.lottery.model.enums;

/**
 * Data structure in order to store download status.
 * 
 */
public enum DownloadStatus {
	COMPLETED(1, "completed"), PAUSED(2, "paused"), FAILED(3, "failed"), IDLE(4, "idle"), IN_PROGRESS(5, "in progress");

	/**
	 * These are compile-time copies of the enum keys so they can serve as switch case labels. Each
	 * must stay equal to its enum key.
	 */
	public static final class Constant {
		public static final int COMPLETED = 1;
		public static final int PAUSED = 2;
		public static final int FAILED = 3;
		public static final int IDLE = 4;
		public static final int IN_PROGRESS = 5;
	}

	// Stores the key of the value.
	private final int key;

	// Stores the value of the value.
	private final String value;

	/**
	 * Creates an instance of {@link DownloadStatus} with specified parameters.
	 * 
	 * @param theKey
	 *            : The key of the value.
	 * @param theValue
	 *            : The value of the value.
	 */
	private DownloadStatus(int theKey, String theValue) {

		// Initializes the attributes.
		this.key = theKey;
		this.value = theValue;
	}

	/**
	 * Returns the key of the {@link DownloadStatus}.
	 * 
	 * @return The key of the {@link DownloadStatus}.
	 */
	public int getKey() {
		return key;
	}

	/**
	 * Returns the value of the {@link DownloadStatus}.
	 * 
	 * @return The value of the {@link DownloadStatus}.
	 */
	@Override
	public String toString() {
		return value;
	}

	/**
	 * Returns the corresponding {@link DownloadStatus} from a value.
	 * 
	 * @param theKey
	 *            : The value of a {@link DownloadStatus}.
	 * 
	 * @return A {@link DownloadStatus}.
	 */
	public static DownloadStatus valueOf(int theKey) {
		// This overloads the built-in valueOf(String) with a lookup by numeric key.
		DownloadStatus status;
		switch (theKey) {
		case Constant.COMPLETED:
			status = COMPLETED;
			break;
		case Constant.PAUSED:
			status = PAUSED;
			break;
		case Constant.FAILED:
			status = FAILED;
			break;
		case Constant.IDLE:
			status = IDLE;
			break;
		case Constant.IN_PROGRESS:
			status = IN_PROGRESS;
			break;
		// Any unknown key, 0 and negatives included, maps to IDLE rather than throwing.
		default:
			status = IDLE;
		}

		return status;
	}
}
