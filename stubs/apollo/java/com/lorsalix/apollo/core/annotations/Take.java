/*
 * Stand-in for the Apollo event bus annotation (lsxiao Apollo 1.x, renamed to com.lorsalix): the
 * receiving method gets only the first n events after it is bound.
 */
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Take {
    int value() default 0;
}
