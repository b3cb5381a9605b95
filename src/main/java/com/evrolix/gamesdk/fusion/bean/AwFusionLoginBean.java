/*
 * Read-only holder of the fusionLogin answer's data; lacking setters, it is filled by reflection
 * such as Gson, which matches each field name to a JSON key.
 */
package com.evrolix.gamesdk.fusion.bean;

/**
 * The data of the backend's fusionLogin answer.
 */
public class AwFusionLoginBean {
    private String token;
    private String rid;
    private String vsign;
    private String time;
    private String username;
    private String game_model;

    public String getToken() { return token; }
    public String getRid() { return rid; }
    public String getVsign() { return vsign; }
    public String getTime() { return time; }
    public String getUsername() { return username; }
    public String getGame_model() { return game_model; }
}
