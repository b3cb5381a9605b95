/*
 * Carries one payment request as plain strings with getters and setters; no setter checks, trims
 * or parses its argument, and fields left unset stay null.
 */
package com.evrolix.gamesdk.common.model.protocol.params;

/**
 * The payment request that the host passes to onPay.
 */
public class PayParams {
    /**
     * ExampleHost fills this from the uid its loginSuccess received, which the login test expects
     * to be the backend's rid, such as r10001.
     */
    private String uid;
    /**
     * May hold spaces or ampersands; the pay test sends "gem 60&x=1" and expects it unchanged in
     * the Xiaomi order text.
     */
    private String productId;
    private String gameCno;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String roleLevel;
    private String extraData;
    /**
     * A decimal amount kept as text, such as "6.00", the example host's default.
     */
    private String productAmount;
    private String productName;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getGameCno() { return gameCno; }
    public void setGameCno(String gameCno) { this.gameCno = gameCno; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getExtraData() { return extraData; }
    public void setExtraData(String extraData) { this.extraData = extraData; }
    public String getProductAmount() { return productAmount; }
    public void setProductAmount(String productAmount) { this.productAmount = productAmount; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
}
