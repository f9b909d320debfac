/*
 * Declares an empty public class with no fields or methods.
 */
package com.cn.obbedex;

public class DataBindingTriggerClass {
}
