/*
 * Stand-in for the Apollo event bus annotation (lsxiao Apollo 1.x, renamed to com.lorsalix): marks a
 * method that receives the events posted under the given tag(s). Kept at run time so that
 * Apollo.bind can deliver, by reflection, to classes the generated binder does not cover.
 */
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Receive {
    String[] value();
}
