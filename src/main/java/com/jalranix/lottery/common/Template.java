/*
 * Declares an empty public class in the common package, with no members.
 */
package com.jalranix.lottery.common;

public class Template {
	
}
