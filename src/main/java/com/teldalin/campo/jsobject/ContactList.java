/*
 * Public-field holder for a batch of contacts plus a separate total count.
 */
package com.teldalin.campo.jsobject;

import java.util.ArrayList;

public class ContactList {
    public ArrayList<ContacInfo> contactlist;
    public int total;
}
