package com.torroria.permissions.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能：申请的权限被拒绝后，回调提示，需要在申请权限的同时，设置提示语
 * 使用：定义一个方法，添加注释@PermissionRefuseExamination，在申请权限请求执行之后，执行该方法
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRefuseExamination {
}
