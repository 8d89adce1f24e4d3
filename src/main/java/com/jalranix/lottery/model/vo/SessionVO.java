/*
 * Holds a session id and the time in milliseconds at which it was obtained. The copy constructor
 * takes both fields from another session, so later setter calls on the source leave the copy
 * unchanged; passing null to it throws NullPointerException at the first field read.
 */
package com.jalranix.lottery.model.vo;

/**
 * A session issued by the draw service: its id and the time it was obtained.
 */
public class SessionVO {

    /**
     * The debug tag.
     */
    private static final String TAG = SessionVO.class.getSimpleName();

    private String sessionId;
    /**
     * Set by GetSessionIdHandler from System.currentTimeMillis(), so it is the device's time at
     * parse and not a time sent by the service.
     */
    private long timestamp;

    /**
     * Creates and initializes a new {@link SessionVO} object.
     */
    public SessionVO() {
        super();
    }

    /**
     * Creates and initializes a new {@link SessionVO} object from another object.
     *
     * @param theSession
     *            : Model from which the attributes will be copied.
     */
    public SessionVO(SessionVO theSession) {
        super();
        this.sessionId = theSession.sessionId;
        this.timestamp = theSession.timestamp;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp
     *            : timestamp.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the session id
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId
     *            : session id.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
