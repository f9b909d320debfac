/*
 * Runtime-retained method annotation carrying one int value, which reflection can read while the
 * app runs.
 */
package com.cn.obbedex.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionGranted {
    int value();
}
