/*
 * Declares a public class with no fields or methods.
 */
package com.pelvavex.postgrad.student;

public class DataBindingInfo {
}
