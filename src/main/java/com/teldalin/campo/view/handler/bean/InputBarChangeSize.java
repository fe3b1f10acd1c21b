/*
 * Holds two keyboard heights: the keyboard's own and its view's.
 */
package com.teldalin.campo.view.handler.bean;

public class InputBarChangeSize {
    public int keyBoardHeight;
    public int keyBoardViewHeight;
}
