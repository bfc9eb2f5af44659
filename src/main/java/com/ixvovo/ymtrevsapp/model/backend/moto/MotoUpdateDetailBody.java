/*
 * Request body for editing a motorcycle's details: the plate, egno, brand and displacement as
 * strings, and the license, insurance and inspection dates as java.util.Date objects.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

import java.util.Date;

public class MotoUpdateDetailBody extends MemberBaseBody {
    private String plate;
    private String egno;
    /**
     * The dates are Date objects here but strings in MotoDetailInfo, so the two forms differ.
     */
    private Date license_date;
    private String brand;
    private String displacement;
    private Date insurance_date;
    private Date inspection_date;

    public MotoUpdateDetailBody(String plate, String egno, Date license_date, String brand, String displacement, Date insurance_date, Date inspection_date) {
        this.plate = plate;
        this.egno = egno;
        this.license_date = license_date;
        this.brand = brand;
        this.displacement = displacement;
        this.insurance_date = insurance_date;
        this.inspection_date = inspection_date;
    }

}
