package com.yn.shianzhuli.data.bean;

/**
 * One reading row of a device: name, value text, unit and rule status. The same JSON is the upload
 * payload, the stored devicedata row and what the server gives back.
 */
public class DeviceDataBean {
    private String name;
    private String value;
    private String uni;
    private int status;

    public DeviceDataBean(String name, String value, String uni, int status) {
        this.name = name;
        this.value = value;
        this.uni = uni;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUni() {
        return uni;
    }

    public void setUni(String uni) {
        this.uni = uni;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DeviceDataBean{name='" + name + "', value='" + value + "', uni='" + uni + "', status=" + status + '}';
    }
}
