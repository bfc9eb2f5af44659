package com.ixvovo.ymtrevsapp.model.backend.consumption;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

/**
 * Request body for editing an existing fuel record. It has the same fields as AddFuelReserveBody
 * except that fuelrecord_id takes the place of plate.
 */
public class UpdateFuelReserveBody extends MemberBaseBody {

    private String fuelrecord_id;
    private String fuel_date;
    private String fuel_type;
    private String fuelprice;
    private String cost;
    private String fuelliter;
    private String km;


    /**
     * The seven String parameters are positional, so a swapped pair still compiles. The first one
     * must be the record id to update, and each value is stored exactly as given.
     */
    public UpdateFuelReserveBody(String fuelrecord_id, String fuel_date, String fuel_type, String fuelprice, String cost, String fuelliter, String km)
    {
        this.fuelrecord_id = fuelrecord_id;
        this.fuel_date = fuel_date;
        this.fuel_type = fuel_type;
        this.fuelprice = fuelprice;
        this.cost = cost;
        this.fuelliter = fuelliter;
        this.km = km;
    }
}
