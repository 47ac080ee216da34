/*
 * Declares a method annotation that carries one integer request code and is kept at run time, so
 * reflection can find the method by that code.
 */
package com.example.jgs.driverlogistics.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {

    int requestCode();
}
