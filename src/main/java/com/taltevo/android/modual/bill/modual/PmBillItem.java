/*
 * Display model for one bill transaction row, holding a name, a year-month-day date string and an
 * amount string. wrap turns a FamilyBillingTransactionDTO into it: it picks a payment label from
 * the bill type, formats the millisecond timestamp through setCreateTime, and prefixes the charge
 * amount with a yuan sign.
 */
package com.taltevo.android.modual.bill.modual;

import com.taltevo.rest.family.FamilyBillingTransactionDTO;
import com.taltevo.rest.organization.TxType;

import java.util.Calendar;

public class PmBillItem {
    private String itemName;
    private String createTime;
    /**
     * One Calendar is shared by all instances and reset on every setCreateTime call;
     * Calendar.getInstance uses the device's default time zone.
     */
    private static Calendar calendar = Calendar.getInstance();
    private String amount;
    
    public PmBillItem(){
        
    }
    
    public PmBillItem(String itemName, Long createTime, String amount){
        this.itemName = itemName;
        this.amount = amount;
        setCreateTime(createTime);
    }
    public String getItemName() {
        return itemName;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(Long createTime) {
        // A null timestamp stores an empty string, which the adapter shows as no date.
        if(createTime == null){
            this.createTime = "";
            return;
        }
        calendar.setTimeInMillis(createTime);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; month and day are zero-padded, so month
        // index 2 and day 7 give "-03-07" after the year, while day 15 stays "-15".
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        
        this.createTime = year + (month < 10 ? "-0" : "-") + month + (date < 10 ? "-0" : "-") + date;
    }
    
    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public static PmBillItem wrap(FamilyBillingTransactionDTO dto){
        // A null dto returns an item whose fields are all still null.
        PmBillItem pmBillItemDTO = new PmBillItem();
        if(dto != null){
            String itemName;
            // Only a bill type equal to the ONLINE code gets the online label; a null or any other
            // type gets the cash label.
            if(dto.getBillType() != null && dto.getBillType().byteValue() == TxType.ONLINE.getCode()){
                itemName = "在线支付";
            }else{
                itemName = "现金支付";
            }
            pmBillItemDTO.setItemName(itemName);
            pmBillItemDTO.setCreateTime(dto.getCreateTime());
            pmBillItemDTO.setAmount("￥" + dto.getChargeAmount());
        }
        return pmBillItemDTO;
    }

}
