/*
 * Holds one login result as plain strings with getters and setters; nothing is checked or
 * defaulted, so a field never set stays null.
 */
package com.evrolix.gamesdk.common.model.protocol.bean;

/**
 * The login result that the plug-in hands to the host's login listener.
 */
public class LoginBean {
    private String token;
    private String uid;
    private String vsign;
    private String time;
    private String userName;
    private String game_model;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getVsign() { return vsign; }
    public void setVsign(String vsign) { this.vsign = vsign; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    /**
     * The accessors keep the underscore in game_model's name, the same key the backend's login
     * answer uses.
     */
    public String getGame_model() { return game_model; }
    public void setGame_model(String game_model) { this.game_model = game_model; }
}
