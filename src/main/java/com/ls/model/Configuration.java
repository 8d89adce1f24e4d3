/*
 * Holds only a log tag taken from the class's simple name.
 */
package com.ls.model;

public class Configuration {


	private static final String TAG = Configuration.class.getSimpleName();


}
