/*
 * Declares an annotation for classes and interfaces that holds an array of permission strings and
 * is kept at run time for reflection.
 */
package com.example.jgs.driverlogistics.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AllowPermissions {
    String[] value();
}
