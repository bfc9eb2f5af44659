/*
 * Holds the registration form values, set once through the constructor and kept in private fields
 * that have no getters.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

public class RegisterBody {
    private String mobile;
    private String password;
    private String name;
    private String plate;
    private String county;
    private String city;
    private String email;
    private String reedeem;
    /**
     * The constructor never assigns sns_token or sns_type and neither has a setter, so both stay
     * null.
     */
    private String sns_token;
    private String sns_type;

    public RegisterBody(String mobile, String password, String name, String plate, String county, String city, String email, String reedeem) {
        this.mobile = mobile;
        this.password = password;
        this.name = name;
        this.plate = plate;
        this.county = county;
        this.city = city;
        this.email = email;
        this.reedeem = reedeem;
    }
}
