/*
 * Public-field holder for a contact's name and its list of phone entries.
 */
package com.teldalin.campo.jsobject;

import java.util.ArrayList;

public class ContacInfo {
    public String name;
    public ArrayList<PhoneInfo> phonelist;
}
