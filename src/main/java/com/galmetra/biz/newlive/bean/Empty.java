/*
 * Declares an empty class with no fields or methods.
 */
package com.galmetra.biz.newlive.bean;

public class Empty {

}
