/*
 * A labelled phone number, with the label and the number both held as text.
 */
package com.teldalin.campo.jsobject;

public class PhoneInfo {
    public String label;
    public String phone;
}
