/*
 * Pairs each customer invoice field's key name with its display label and looks a constant up by
 * either string. Both lookups return the first exact match in declaration order, or null for null
 * or unknown input.
 */
package com.taltevo.rest.customer;

//客户开票信息字段
public enum CustomerInvoiceInfoField {
    INVOICE_COMPANY_NAME("invoiceCompanyName","公司名称"),
    INVOICE_UNIT_ADDRESS("invoiceUnitAddress","单位名称"),
    INVOICE_CORPORATE_TAX_NUMBER("invoiceCorporateTaxNumber","企业税号"),
    INVOICE_PHONE("invoicePhone", "电话号码"),
    INVOICE_BANK_ACCOUNT("invoiceBankAccount","开户银行"),
    INVOICE_BANK_CODE("invoiceBankCode","银行账号");

    private String text;
    private String name;

    /**
     * Parameters are name first, then text, matching the order in each constant's declaration.
     */
    private CustomerInvoiceInfoField(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public static CustomerInvoiceInfoField fromName(String name) {
        if (name != null) {
            CustomerInvoiceInfoField[] enums = CustomerInvoiceInfoField.values();
            for (CustomerInvoiceInfoField enu : enums) {
                if (enu.getName().equals(name)) {
                    return enu;
                }
            }
        }
        return null;
    }

    /**
     * Matching is case-sensitive String.equals on the label, so a label with extra whitespace
     * returns null.
     */
    public static CustomerInvoiceInfoField fromText(String text) {
        if (text != null) {
            CustomerInvoiceInfoField[] enums = CustomerInvoiceInfoField.values();
            for (CustomerInvoiceInfoField enu : enums) {
                if (enu.getText().equals(text)) {
                    return enu;
                }
            }
        }
        return null;
    }
}
