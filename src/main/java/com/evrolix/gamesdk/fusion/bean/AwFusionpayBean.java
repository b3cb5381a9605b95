package com.evrolix.gamesdk.fusion.bean;

/**
 * The data of the backend's fusionOrder answer, with the caller's extra data attached.
 */
public class AwFusionpayBean {
    private String cno;
    private String productid;
    private String ext;

    public String getCno() { return cno; }
    public String getProductid() { return productid; }
    public void setExt(String ext) { this.ext = ext; }
}
