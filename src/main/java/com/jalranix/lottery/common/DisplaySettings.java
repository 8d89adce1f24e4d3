package com.jalranix.lottery.common;

//this class is used just to store a bunch of global values such as screen size and scale
public class DisplaySettings
{
        /**
         * All three stay 0 until set. A MyScale of 0 makes every Buffer size 0.
         */
        public static float MyScale = 0; //this is used to adjust items for screen density
        public static int MyScreenWidth = 0; // . get width
        public static int MyScreenHeight = 0;//.get height
}
