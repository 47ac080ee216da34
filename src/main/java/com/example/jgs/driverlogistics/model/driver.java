/*
 * Holds the driver's certified details as public String fields, each with a plain getter; nothing
 * is validated or formatted here.
 */
package com.example.jgs.driverlogistics.model;

/**
 * The driver's details as certified.
 */
public class driver {
    /**
     * headerimg is kept as the text the backend sent; this class neither loads nor checks it.
     */
    public String headerimg;
    public String drivername;
    public String caruser;
    public String cardno;
    public String phone;
    /**
     * bankno and cardno are plain strings with no masking here, so callers decide how much of them
     * to show.
     */
    public String bankno;
    public String bank;
    /**
     * The two licence dates are strings, so comparing or sorting them needs parsing by the caller.
     */
    public String driverlicencedate;
    public String drivinglicencedate;
    public String licenseplate;
    public String carinterval;

    public String getHeaderimg() {
        return headerimg;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getCaruser() {
        return caruser;
    }

    public String getCardno() {
        return cardno;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankno() {
        return bankno;
    }

    public String getBank() {
        return bank;
    }

    public String getDriverlicencedate() {
        return driverlicencedate;
    }

    public String getDrivinglicencedate() {
        return drivinglicencedate;
    }

    public String getLicenseplate() {
        return licenseplate;
    }

    public String getCarinterval() {
        return carinterval;
    }
}
