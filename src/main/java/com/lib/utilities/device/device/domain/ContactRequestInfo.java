/*
 * Holds one contact's name and a mutable list of phone numbers. getNumberList returns the live
 * list, which MobileUtil fills in place.
 */
package com.lib.utilities.device.device.domain;

import java.util.ArrayList;

public class ContactRequestInfo {
    private final String name;
    private final ArrayList<PhoneNumberInfo> numberList = new ArrayList<PhoneNumberInfo>();

    public ContactRequestInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PhoneNumberInfo> getNumberList() {
        return numberList;
    }
}
