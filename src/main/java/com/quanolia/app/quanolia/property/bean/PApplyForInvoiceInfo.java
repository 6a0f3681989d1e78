/*
 * Carries an invoice request: recipient email, type, amount, detail, header with its headType, the
 * chosen bill ids as one string, and shuiHao, all set once through the only constructor.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 申请开票
 */
public class PApplyForInvoiceInfo {


    private String email;
    private String type;
    private double money;
    private String detail;
    private String header;
    private int headType;
    //选择的支出单ID
    private String billIds;
    private String shuiHao;

    public PApplyForInvoiceInfo(String email, String type, double money, String detail, String header, int headType, String billIds, String shuiHao) {
        this.email = email;
        this.type = type;
        this.money = money;
        this.detail = detail;
        this.header = header;
        this.headType = headType;
        this.billIds = billIds;
        this.shuiHao = shuiHao;
    }
}
