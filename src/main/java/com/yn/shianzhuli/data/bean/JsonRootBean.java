package com.yn.shianzhuli.data.bean;

import com.google.gson.annotations.SerializedName;
import com.yn.shianzhuli.utils.ServiceResources;

import java.util.List;

/** The food category tree; its list key is "resources". */
public class JsonRootBean {
    @SerializedName("resources")
    private List<ServiceResources> serviceResources;

    public List<ServiceResources> getServiceResources() { return serviceResources; }
}
