package com.torroria.permissions.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能：权限被拒绝之后，回调到该方法
 * 使用：定义一个方法，添加注释@PermissionRefuse，在申请权限请求执行之后，执行该方法
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRefuse {
}
