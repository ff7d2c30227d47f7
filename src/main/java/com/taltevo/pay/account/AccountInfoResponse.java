/*
 * Groups one AccountDTO with a list of PaymentOrderDTO and two PaymentTypeDTO lists, one held as
 * general and one as proprietary, into a single Serializable response. Setters store the given
 * references and getters return them unchanged, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.pay.account;

import com.taltevo.pay.vendor.PaymentOrderDTO;
import com.taltevo.pay.vendor.PaymentTypeDTO;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;

public class AccountInfoResponse implements Serializable{

    private static final long serialVersionUID = 1943054781304041087L;

    /**
     * Java serialization walks into this field and the three lists, so the nested AccountDTO, the
     * list implementations and their elements must all be serializable as well.
     */
    private AccountDTO accountDTO;

    private List<PaymentOrderDTO> paymentOrders;

    private List<PaymentTypeDTO> generalPaymentTypes;

    private List<PaymentTypeDTO> proprietaryPaymentTypes;

    public AccountDTO getAccountDTO() {
        return accountDTO;
    }

    public void setAccountDTO(AccountDTO accountDTO) {
        this.accountDTO = accountDTO;
    }

    public List<PaymentTypeDTO> getGeneralPaymentTypes() {
        return generalPaymentTypes;
    }

    public void setGeneralPaymentTypes(List<PaymentTypeDTO> generalPaymentTypes) {
        this.generalPaymentTypes = generalPaymentTypes;
    }

    public List<PaymentTypeDTO> getProprietaryPaymentTypes() {
        return proprietaryPaymentTypes;
    }

    public void setProprietaryPaymentTypes(List<PaymentTypeDTO> proprietaryPaymentTypes) {
        this.proprietaryPaymentTypes = proprietaryPaymentTypes;
    }

    public List<PaymentOrderDTO> getPaymentOrders() {
        return paymentOrders;
    }

    public void setPaymentOrders(List<PaymentOrderDTO> paymentOrders) {
        this.paymentOrders = paymentOrders;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);

    }
}
