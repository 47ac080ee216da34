package com.example.jgs.driverlogistics;

/**
 * Sign-in by phone and SMS code: the same screen as RegisterActivity, where the start, an expired
 * login and log-out lead. It also holds the certification state the driver is in.
 */
public class LoginActivity extends RegisterActivity {
    /**
     * What WrzActivity shows: 1 not certified, 3 rejected, 4 under review.
     */
    public static int type;
    /**
     * True once a certification has been sent: support is dialled instead of opening the form.
     */
    public static boolean login_p;
}
