/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivetia.newstong;

public class DataBindingTriggerClass { }
