/*
 * Field-less request type passed to ECircleCallBack.getThumbnailByCompany.
 */
package com.teldalin.campo.jsobject;

public class CompanyThumbnailData {
}
