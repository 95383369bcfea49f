/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): implemented by the
 * checked-in generated com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl.
 */
package com.lorsalix.apollo.core.contract;

import com.lorsalix.apollo.core.entity.Event;

public interface ApolloBinderGenerator {
    ApolloBinder generate(Object bindObject);

    void broadcastEvent(Event event);
}
