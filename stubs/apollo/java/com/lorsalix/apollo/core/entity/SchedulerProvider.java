/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): gives the RxJava
 * scheduler for each thread tag a receiver may ask for.
 */
package com.lorsalix.apollo.core.entity;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    enum Tag {
        MAIN, IO, NEW, COMPUTATION, TRAMPOLINE, SINGLE
    }

    Scheduler get(Tag tag);
}
