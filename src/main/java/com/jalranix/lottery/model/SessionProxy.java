/*
 * Keeps one user session, restoring it from the database at startup and storing it when it is set.
 * initialize reads the first stored session and reuses a copy only when DateUtil.is24HoursOld
 * reports it as not yet 24 hours old. setSession saves the new session and then deletes every
 * other stored one, so only that session stays in the table. Each database call opens and closes
 * the DatabaseFacade around its own work.
 */
package com.jalranix.lottery.model;

import android.database.Cursor;
import android.util.Log;

import com.ls.utils.DateUtil;
import com.jalranix.lottery.model.database.DatabaseFacade;
import com.jalranix.lottery.model.vo.SessionVO;

public class SessionProxy extends Proxy {
    private static final String TAG = SessionProxy.class.getSimpleName();
    public static final String NAME = "proxy.session";
    private SessionVO session;

    /**
     * this id is used to identify the APP session
     */
    private long appSessionId;

    public SessionProxy() {
        super(NAME);
        // Set once per instance from the wall clock in milliseconds, separate from the stored
        // session id.
        appSessionId = System.currentTimeMillis();
    }

    public void initialize() {
        SessionVO lastSession = getLastSession();

        if (lastSession == null)
            session = null;
        else {
            long time = lastSession.getTimestamp();

            // only reuse the last session if it is less than 24 hours old
            boolean is24HoursOld = DateUtil.is24HoursOld(time);

            // When the stored session is too old, the field keeps its current value, which is null
            // on a fresh proxy, so isSessionAvailable then reports false.
            if (!is24HoursOld) {
                session = new SessionVO(lastSession);
            }
        }
    }

    public boolean isSessionAvailable() {
        return session != null;
    }

    public SessionVO getSession() {
        return session;
    }

    // keep only one session at any time, so remove all others
    public void setSession(SessionVO session) {
        this.session = session;

        // Saving comes before the delete so that the given session is written before every other
        // row is removed. A null session, or one with a null or empty id, ends in
        // IllegalArgumentException.
        saveSession(session);
        removeAllSessionsExcept(session);
    }

    public long getAppSessionId() {
        return appSessionId;
    }

    private long saveSession(SessionVO theSession) {
        if (theSession == null) {
            throw new IllegalArgumentException("input session can't be null");
        }

        long result = -1;
        DatabaseFacade facade = DatabaseFacade.instance();
        try {
            facade.open();

            result = facade.saveSession(theSession.getSessionId(), theSession.getTimestamp());
        } catch (Exception e) {
            Log.e(TAG, "facade opening " + e.getMessage());
            return -1;
        } finally {
            facade.close();
        }

        return result;
    }

    private SessionVO getLastSession() {
        SessionVO result = null;
        DatabaseFacade facade = DatabaseFacade.instance();
        Cursor cursor = null;

        try {
            facade.open();
            cursor = facade.getAllSessions();
            if (cursor == null) {
                return result;
            }

            // process retrieved result set; an empty table (first launch) has no last session
            if (!cursor.moveToFirst()) {
                return result;
            }

            // Retrieve the field indices
            int indexSessionID = cursor.getColumnIndex("session");
            int indexInitTime = cursor.getColumnIndex("inittime");

            // Extract the field values
            String sessionId = cursor.getString(indexSessionID);
            long inittime = cursor.getLong(indexInitTime);

            result = new SessionVO();
            result.setSessionId(sessionId);
            result.setTimestamp(inittime);
        } finally {
            // Make sure to close the cursor
            if (cursor != null) {
                cursor.close();
            }
            facade.close();
        }

        return result;

    }

    private boolean removeAllSessionsExcept(SessionVO theSession) {
        if (theSession == null) {
            throw new IllegalArgumentException("input session can't be null");
        }

        String sessionId = theSession.getSessionId();
        if (sessionId == null || sessionId.length() == 0) {
            throw new IllegalArgumentException("session ID can't be null or empty");
        }

        DatabaseFacade facade = DatabaseFacade.instance();
        boolean result;
        facade.open();

        try {
            // delete every session but the given one
            result = facade.deleteAllSessionsExcept(sessionId);
        } finally {
            facade.close();
        }

        return result;
    }
}
