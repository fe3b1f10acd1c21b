/*
 * Public-field holder naming a left or right button and whether it is enabled.
 */
package com.teldalin.campo.jsobject;

public class ButtonEnable {
    public String leftOrRight;
    public boolean enble;
}
