package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * An order to print on the Bluetooth receipt printer, as handed over in JSON: shop, order number and time, the goods in groups, fees, discounts, payment, buyer and note.
 */
public class OrderInfo {
    private String shopName;
    private String shopContact;
    private String orderNo;
    /**
     * The time is held as text as supplied; nothing here parses it.
     */
    private String orderTime;
    /**
     * ItemType gives the element class, which the erased generic list type does not carry at run
     * time.
     */
    @ItemType(OrderDetails.class)
    private List<OrderDetails> orderContent;
    /**
     * A single fee, while discounts are a list and may hold several lines.
     */
    private DeliverFee deliverFee;
    /**
     * Same as orderContent: ItemType supplies the element class that erasure drops.
     */
    @ItemType(DiscountDetails.class)
    private List<DiscountDetails> discounts;
    private PaymentMethod payment;
    private BuyerInfo buyer;
    /**
     * Free text; it may be null.
     */
    private String note;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopContact() {
        return shopContact;
    }

    public void setShopContact(String shopContact) {
        this.shopContact = shopContact;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public List<OrderDetails> getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(List<OrderDetails> orderContent) {
        this.orderContent = orderContent;
    }

    public DeliverFee getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(DeliverFee deliverFee) {
        this.deliverFee = deliverFee;
    }

    public List<DiscountDetails> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountDetails> discounts) {
        this.discounts = discounts;
    }

    public PaymentMethod getPayment() {
        return payment;
    }

    public void setPayment(PaymentMethod payment) {
        this.payment = payment;
    }

    public BuyerInfo getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerInfo buyer) {
        this.buyer = buyer;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // Renders the whole order, nested groups included, as JSON text through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
