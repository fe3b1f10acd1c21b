/*
 * Listener told of a keyboard state change, with a state code and a height.
 */
package com.teldalin.campo.view.handler;

public interface KeyBordStateListener {
    void stateChange(int state, int height);
}
