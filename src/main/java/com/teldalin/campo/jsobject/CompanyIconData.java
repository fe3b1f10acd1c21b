/*
 * Field-less request type passed to ECircleCallBack.getCompanyIcon.
 */
package com.teldalin.campo.jsobject;

public class CompanyIconData {
}
