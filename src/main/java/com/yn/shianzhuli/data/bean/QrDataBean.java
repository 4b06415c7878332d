/*
 * One traced order: its code, food name, green flag, a summary and its list of entries. Each entry
 * gives a type, date, company and address.
 */
package com.yn.shianzhuli.data.bean;

import java.util.List;

/** A traced order: food, green flag and its inbound/outbound entries (type 1 in, 0 out). */
public class QrDataBean {
    private String code;
    private String food;
    private int isGreen;
    private String summary;
    private List<LBean> l;

    public String getCode() { return code; }

    public String getFood() { return food; }

    public int getIsGreen() { return isGreen; }

    public void setSummary(String summary) { this.summary = summary; }

    public List<LBean> getL() { return l; }

    public static class LBean {
        /**
         * Type is the only number in an entry; the date stays as the text received.
         */
        private int type;
        private String date;
        private String company;
        private String address;

        public int getType() { return type; }

        public String getDate() { return date; }

        public String getCompany() { return company; }

        public String getAddress() { return address; }
    }
}
