/*
 * Stand-in for the Apollo event bus annotation (lsxiao Apollo 1.x, renamed to com.lorsalix): the
 * receiving method also gets the last sticky event of its tag; remove=true consumes it.
 */
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Sticky {
    boolean remove() default true;
}
