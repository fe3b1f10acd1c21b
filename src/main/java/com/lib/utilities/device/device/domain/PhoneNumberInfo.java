/*
 * An immutable pair of a phone label and a number, both taken as read from the contacts provider.
 */
package com.lib.utilities.device.device.domain;

public class PhoneNumberInfo {
    private final String label;
    private final String number;

    public PhoneNumberInfo(String label, String number) {
        this.label = label;
        this.number = number;
    }

    public String getLabel() {
        return label;
    }

    public String getNumber() {
        return number;
    }
}
