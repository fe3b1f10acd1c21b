/*
 * Describes a title-bar right button; PopListAdapter shows its title and shows it as disabled when
 * disabled is set.
 */
package com.teldalin.campo.jsobject;

public class RightButtonItem {
    public String title;
    public String iconPath;
    public String callbackId;
    public boolean disabled;
}
