/*
 * Shows a timed series of status messages in a TextView. The background thread publishes each
 * message and waits, and onProgressUpdate writes it on the UI thread. A check message shows for 2
 * s, then three further messages for 3 s, 40 s and no wait. stopSwitch suppresses later messages.
 * setLoadingStartedFlag makes each remaining step post the MyUpl text at once instead.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.Localisation;

public class MessageSwitcher extends AsyncTask<Void, CharSequence, Void> {
	private static final String TAG = MessageSwitcher.class.getSimpleName();
	private static final long CHECKING_UPDATES_TIME = 2000;
	private static final long CONNECTING_LOTTERY_SERVER_TIME = 3000;
	private static final long MOBILE_ISSUE_TIME = 40000;
	/**
	 * Volatile, because stopSwitch and setLoadingStartedFlag may run on a different thread from
	 * doInBackground.
	 */
	private volatile boolean continueMessaging;
	private TextView textView;
	private volatile boolean loadingStarted;

	public MessageSwitcher(TextView theTextView) {
		textView = theTextView;
		continueMessaging = true;
		loadingStarted = false;
	}

	@Override
	protected Void doInBackground(Void... params) {

		Context context = textView.getContext();

		if (continueMessaging) {
			publishProgress(context.getText(Localisation.MyCfu));
			waitFor(CHECKING_UPDATES_TIME);
		}
		displayMessage(context, R.string.msg_contacting_lottery_server,
				CONNECTING_LOTTERY_SERVER_TIME);

		displayMessage(context, R.string.msg_issue_with_mobile_connections,
				MOBILE_ISSUE_TIME);

		displayMessage(context, R.string.msg_problem_contacting_server, 0);

		return null;
	}

	private void displayMessage(Context theContext, int theMessageId,
			long theWaitFor) {
		// Once loading has started, the MyUpl text is posted without waiting, even after
		// stopSwitch.
		if (!loadingStarted) {
			if (continueMessaging) {
				publishProgress(theContext.getText(theMessageId));
				waitFor(theWaitFor);
			}

		} else {
			publishProgress(theContext.getText(Localisation.MyUpl));
		}
	}

	@Override
	protected void onProgressUpdate(CharSequence... progress) {

		textView.setText(progress[0]);
	}

	public void stopSwitch() {
		continueMessaging = false;
	}

	protected void onPostExecute(Void... params) {

	}

	private void waitFor(long theTime) {
		// wait(0) would block until notified, so a zero time means no wait
		if (theTime <= 0) {
			return;
		}
		try {
			// wait needs this object's monitor. Nothing in this class calls notify, so each wait
			// runs to its timeout unless the thread is interrupted.
			synchronized (this) {
				this.wait(theTime);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setLoadingStartedFlag() {
		loadingStarted = true;
	}
}
