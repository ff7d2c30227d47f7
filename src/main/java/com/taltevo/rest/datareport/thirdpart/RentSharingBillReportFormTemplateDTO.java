/*
 * Holds three arrays, two of String and one of int, named for property names, title names and
 * title sizes. It has plain getters and setters and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

public class RentSharingBillReportFormTemplateDTO {

    String[] propertyNameArray;

    String[] titleNameArray;

    int[] titleSizeArray;


    public String[] getPropertyNameArray() {
        return propertyNameArray;
    }

    /**
     * Stores the caller's array reference without copying, so later edits to that array show
     * through the getter.
     */
    public void setPropertyNameArray(String[] propertyNameArray) {
        this.propertyNameArray = propertyNameArray;
    }

    public String[] getTitleNameArray() {
        return titleNameArray;
    }

    public void setTitleNameArray(String[] titleNameArray) {
        this.titleNameArray = titleNameArray;
    }

    public int[] getTitleSizeArray() {
        return titleSizeArray;
    }

    public void setTitleSizeArray(int[] titleSizeArray) {
        this.titleSizeArray = titleSizeArray;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
