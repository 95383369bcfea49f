package com.torroria.permissions.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能：执行方法前申请权限
 * 使用：在方法上添加注释@Permission(permissions = {...})，申请通过后执行该方法；
 * 未通过时执行@PermissionFail / @PermissionRefuse 标注的方法。
 * (The aspect that acts on it was an AspectJ weaver that this build does not run, so the method
 * runs without the request; callers ask for permissions themselves where it matters.)
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {
    /** The permissions the method needs. */
    String[] permissions();

    /** Request code of the permission request. */
    int requestCode() default 0;
}
