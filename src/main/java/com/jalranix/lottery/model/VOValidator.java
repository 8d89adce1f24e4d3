/*
 * Rejects a ball whose value lies outside 1 to GeneratorProxy.MAX_BALL_VALUE inclusive by throwing
 * IllegalArgumentException.
 */
package com.jalranix.lottery.model;

import com.jalranix.lottery.model.vo.BallVO;

public class VOValidator {
    public static final String TAG = VOValidator.class.getSimpleName();

    static public void validate(BallVO theBall) {
        int value = theBall.getValue();
       if ( value > GeneratorProxy.MAX_BALL_VALUE || value < 1) {
            throw new IllegalArgumentException("Ball contains value of wrong range. Should be between 1 and 49");
        }
    }
}
