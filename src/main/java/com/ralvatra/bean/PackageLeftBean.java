/*
 * Plain bean for a package record: name, price, order number, status, content and a result code,
 * plus four int quantities (projectaging, delivercount, investorcount, sqvipaging), each paired
 * with a String label. Every field is private and is reached only through its own getter and
 * setter. No method derives one field from another, so a label and its matching int can drift
 * apart unless both setters are called.
 */
package com.ralvatra.bean;

public class PackageLeftBean {
    /**
     * Defaults to 0 until setUpgradeflag runs, and no value range is checked.
     */
    private int upgradeflag;
    /**
     * Held as a String, so any formatting is stored as given and no arithmetic is done on it here.
     */
    private String price;
    private String name;
    private String ordernumber;
    /**
     * An int here, while NewBeanProjectList keeps its resultcode as a String.
     */
    private int resultcode;
    private String content;
    private int status;
    /**
     * Each of these four ints defaults to 0, so an unset count reads the same as a real zero.
     */
    private int projectaging;
    private int delivercount;
    private int investorcount;
    private int sqvipaging;
    /**
     * Labels default to null until set, so code that shows them must handle null.
     */
    private String projectagingLabel;
    private String delivercountLabel;
    private String investorcountLabel;
    private String sqvipagingLabel;

    public String getDelivercountLabel() {
        return delivercountLabel;
    }

    public void setDelivercountLabel(String delivercountLabel) {
        this.delivercountLabel = delivercountLabel;
    }

    public String getInvestorcountLabel() {
        return investorcountLabel;
    }

    public void setInvestorcountLabel(String investorcountLabel) {
        this.investorcountLabel = investorcountLabel;
    }

    public String getProjectagingLabel() {
        return projectagingLabel;
    }

    public void setProjectagingLabel(String projectagingLabel) {
        this.projectagingLabel = projectagingLabel;
    }

    public String getSqvipagingLabel() {
        return sqvipagingLabel;
    }

    public void setSqvipagingLabel(String sqvipagingLabel) {
        this.sqvipagingLabel = sqvipagingLabel;
    }

    public int getUpgradeflag() {
        return upgradeflag;
    }

    public void setUpgradeflag(int upgradeflag) {
        this.upgradeflag = upgradeflag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProjectaging() {
        return projectaging;
    }

    public void setProjectaging(int projectaging) {
        this.projectaging = projectaging;
    }

    public int getDelivercount() {
        return delivercount;
    }

    public void setDelivercount(int delivercount) {
        this.delivercount = delivercount;
    }

    public int getInvestorcount() {
        return investorcount;
    }

    public void setInvestorcount(int investorcount) {
        this.investorcount = investorcount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public int getSqvipaging() {
        return sqvipaging;
    }

    public void setSqvipaging(int sqvipaging) {
        this.sqvipaging = sqvipaging;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
