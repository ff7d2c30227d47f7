/*
 * One entry of the list held by NotityPaySuccessDTO: a reference id, an amount, two trading
 * strings and a name. All fields are nullable with plain accessors; toString renders the object as
 * JSON via StringHelper.
 */
package com.taltevo.rest.asset.thirdPart.dingFengHui;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class NotifyFeeItemDTO {
    private String FnRevID;
    /**
     * BigDecimal with no sign or scale enforced; 10 and 10.00 are unequal under BigDecimal.equals.
     */
    private BigDecimal PayMoney;
    /**
     * TradingID and Trading are separate strings with no link checked between them.
     */
    private String TradingID;
    private String Trading;
    private String FillProName;


    public String getFnRevID() {
        return FnRevID;
    }

    public void setFnRevID(String FnRevID) {
        this.FnRevID = FnRevID;
    }

    public BigDecimal getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(BigDecimal PayMoney) {
        this.PayMoney = PayMoney;
    }

    public String getTradingID() {
        return TradingID;
    }

    public void setTradingID(String TradingID) {
        this.TradingID = TradingID;
    }

    public String getTrading() {
        return Trading;
    }

    public void setTrading(String Trading) {
        this.Trading = Trading;
    }

    public String getFillProName() {
        return FillProName;
    }

    public void setFillProName(String FillProName) {
        this.FillProName = FillProName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
