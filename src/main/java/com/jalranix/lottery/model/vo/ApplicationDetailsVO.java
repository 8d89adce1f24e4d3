package com.jalranix.lottery.model.vo;

import com.jalranix.lottery.utilities.SettingsHandler;

public class ApplicationDetailsVO {


    /**
     * The debug tag.
     */
    private static final String TAG = SessionVO.class.getSimpleName();

    private String sessionId;
    private long timestamp;




    /**
     * Creates and initializes a new {@link ApplicationDetailsVO} object.
     */
    public ApplicationDetailsVO() {
        super();
    }

    /**
     * Creates and initializes a new {@link ApplicationDetailsVO} object from another object.
     *
     * @param theApplicationDetail
     *            : Model from which the attributes will be copied.
     */
    public ApplicationDetailsVO(ApplicationDetailsVO theApplicationDetail) {
        // A null source throws NullPointerException. Both fields are copied directly.
        super();

    /* Copies all the attributes. */
        this.sessionId = theApplicationDetail.sessionId;
        this.timestamp =  theApplicationDetail.timestamp;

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
     * Stores the given value as the session id, and as the version string and version number in
     * {@link SettingsHandler}.
     *
     * @param aSessionID
     *            : numeric version string.
     */
    public void setSessionId(String aSessionID) {
        this.sessionId = aSessionID;
        SettingsHandler.MyVersionString = aSessionID;
        // Non-numeric or null input throws NumberFormatException, but only after MyVersionString
        // has already been assigned.
        SettingsHandler.MyVersion = Integer.parseInt(aSessionID);
    }





    /**
     * Test the equality between a {@link ApplicationDetailsVO} object and another object.
     *
     * @param theObj
     *            : The object to test.
     *
     * @return <code>true</code> if the specify object is equal other this one, <code>false</code> otherwise.
     *
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object theObj) {

        // Indicates if the specify object is equals to this object.
        boolean areEqual = false;

        // Is the object to compare a session object ?
        if (theObj instanceof ApplicationDetailsVO) {
            // Cast the session object.
            ApplicationDetailsVO inputSession = (ApplicationDetailsVO) theObj;

            // Gets the id of the session to compare.
            String inSessionId = inputSession.sessionId;

                // Compares all the attributes.
                areEqual = inSessionId != null && inSessionId.equals(this.sessionId);


        }

        // The result is false whenever the argument's session id is null. The timestamp plays no
        // part.
        return areEqual;
    }

}
