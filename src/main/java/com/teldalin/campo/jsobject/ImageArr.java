/*
 * Holds a list of images, each a map from string keys to values.
 */
package com.teldalin.campo.jsobject;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageArr {
    public ArrayList<HashMap<String, Object>> imglist = new ArrayList<HashMap<String, Object>>();
}
