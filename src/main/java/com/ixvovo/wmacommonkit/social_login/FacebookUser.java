/*
 * Plain value holder for the profile fields that FacebookHelper parses from a Graph response, plus
 * the full JSON object they came from.
 */
package com.ixvovo.wmacommonkit.social_login;

import org.json.JSONObject;

public class FacebookUser{
    private String id;
    private String name;
    private String email;
    private String first_name;
    private String last_name;
    private String middle_name;
    private String short_name;
    private String name_format;
    /**
     * Holds text only; when the response holds a nested picture object, this is that object's JSON
     * text.
     */
    private String picture;
    /**
     * The same JSONObject instance passed to setUser, not a copy.
     */
    private JSONObject user;

    /**
     * Each string getter maps a null field to "", so a field whose setter got null, or was never
     * called, still reads as an empty string.
     */
    public String getEmail() { return (email == null) ? "" : email; }
    public String getFirst_name() { return (first_name == null) ? "" : first_name; }
    public String getId() { return (id == null) ? "" : id; }
    public String getLast_name() { return (last_name == null) ? "" : last_name; }
    public String getMiddle_name() { return (middle_name == null) ? "" : middle_name; }
    public String getName() { return (name == null) ? "" : name; }
    public String getName_format() { return (name_format == null) ? "" : name_format; }
    public String getPicture() { return (picture == null) ? "" : picture; }
    public String getShort_name() { return (short_name == null) ? "" : short_name; }
    /**
     * Unlike the string getters this has no fallback, so it returns null until setUser is called.
     */
    public JSONObject getUser() { return user; }

    public void setEmail(String email) { this.email = email; }
    public void setFirst_name(String first_name) { this.first_name = first_name; }
    public void setId(String id) { this.id = id; }
    public void setLast_name(String last_name) { this.last_name = last_name; }
    public void setMiddle_name(String middle_name) { this.middle_name = middle_name; }
    public void setName(String name) { this.name = name; }
    public void setName_format(String name_format) { this.name_format = name_format;}
    public void setPicture(String picture) { this.picture = picture; }
    public void setShort_name(String short_name) { this.short_name = short_name; }
    public void setUser(JSONObject user){ this.user = user; }
}
