package com.yn.shianzhuli.data.bean;

/** A device message (named as a list type only). */
public class DeviceMessageBean {
}
