/*
 * Holds the current user; AppConstant.currAppAccount keeps the logged-in instance for request
 * headers.
 */
package com.example.jgs.driverlogistics.model;

public class AppAccount {
    private AppUser currAppUser;

    public AppUser getCurrAppUser() {
        return currAppUser;
    }

    public void setCurrAppUser(AppUser currAppUser) {
        this.currAppUser = currAppUser;
    }
}
