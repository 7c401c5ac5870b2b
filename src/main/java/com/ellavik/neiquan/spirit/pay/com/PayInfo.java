/*
 * Plain mutable order holder. AlipayHelper's orderInfo copies orderNo, subject, body, price and
 * notifyUrl into the order string unchanged; notifyIp has no part in that string.
 */
package com.ellavik.neiquan.spirit.pay.com;

/**
 * An order to pay: what is bought, the price in yuan and where the payment service reports the
 * result.
 */
public class PayInfo {
    private String body;
    private String subject;
    /**
     * Price is text and goes into total_fee as written, for example "0.01"; no number parsing or
     * rounding happens here.
     */
    private String price;
    /**
     * orderNo becomes out_trade_no in the Alipay order string.
     */
    private String orderNo;
    private String notifyUrl;
    private String notifyIp;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getNotifyIp() {
        return notifyIp;
    }

    public void setNotifyIp(String notifyIp) {
        this.notifyIp = notifyIp;
    }
}
