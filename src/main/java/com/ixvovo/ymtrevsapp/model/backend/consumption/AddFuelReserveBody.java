/*
 * Request body for adding a fuel record. It extends MemberBaseBody with plate, fuel date, fuel
 * type, unit price, cost, litres and km. All seven values are strings stored exactly as given, and
 * toString prints only these seven fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.consumption;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class AddFuelReserveBody extends MemberBaseBody {

    private String plate;
    private String fuel_date;
    private String fuel_type;
    private String fuelprice;
    private String cost;
    private String fuelliter;
    private String km;
    /**
     * The seven parameters are all String and positional, so passing two of them in swapped order
     * still compiles. Callers must follow the order plate, fuel_date, fuel_type, fuelprice, cost,
     * fuelliter, km.
     */
    public AddFuelReserveBody(String plate, String fuel_date, String fuel_type, String fuelprice, String cost, String fuelliter, String km)
    {
        this.plate = plate;
        this.fuel_date = fuel_date;
        this.fuel_type = fuel_type;
        this.fuelprice = fuelprice;
        this.cost = cost;
        this.fuelliter = fuelliter;
        this.km = km;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null prints as 'null'. For example, plate
        // "ABC" with every other field null gives AddFuelReserveBody{plate='ABC',
        // fuel_date='null', ...}. Fields from MemberBaseBody are left out.
        return "AddFuelReserveBody{" +
                "plate='" + plate + '\'' +
                ", fuel_date='" + fuel_date + '\'' +
                ", fuel_type='" + fuel_type + '\'' +
                ", fuelprice='" + fuelprice + '\'' +
                ", cost='" + cost + '\'' +
                ", fuelliter='" + fuelliter + '\'' +
                ", km='" + km + '\'' +
                '}';
    }
}
