/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, an RxJava 2 event bus; this app's copy was
 * renamed to com.lorsalix, so no published jar fits). Written from the checked-in generated binder
 * com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl and the app's callers:
 *  - Apollo.init(SchedulerProvider | main Scheduler, ApolloBinderGenerator[, Context]) once at start;
 *  - Apollo.emit(tag[, payload[, sticky]]) / emitSticky(tag, payload) post an event;
 *  - Apollo.bind(obj) returns an ApolloBinder (unbind() at the end of the object's life) holding one
 *    subscription per @Receive handler: toFlowable / toFlowableSticky(tags) on the scheduler asked for.
 * Classes the generated binder does not cover (their binder comes back empty) are bound by reading
 * their @Receive/@Sticky/@Take methods by reflection, so their handlers are called the same way.
 * A subscription starts listening at the moment toFlowable is called (not when subscribeOn's thread
 * gets round to it), so an event emitted right after bind() is not lost.
 */
package com.lorsalix.apollo.core;

import android.content.Context;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;
import com.lorsalix.apollo.core.annotations.Take;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;
import com.lorsalix.apollo.core.serialize.JavaSerializer;
import com.lorsalix.apollo.core.serialize.Serializable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.UnicastProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

public final class Apollo {

    /** Stands for "no payload" inside the streams (RxJava 2 carries no nulls); handlers never see it. */
    public static final Object NO_DATA = new Object() {
        @Override
        public String toString() {
            return "Apollo.NO_DATA";
        }
    };

    private static final FlowableProcessor<Event> sBus = PublishProcessor.<Event>create().toSerialized();
    private static final Map<String, Event> sStickyEvents = new ConcurrentHashMap<>();
    private static volatile SchedulerProvider sSchedulerProvider;
    private static volatile ApolloBinderGenerator sGenerator;
    private static volatile Context sContext;
    private static volatile Serializable sSerializer = new JavaSerializer();
    private static volatile boolean sIpc;

    private Apollo() {
    }

    // ------------------------------------------------------------------ set-up

    public static void init(SchedulerProvider provider, ApolloBinderGenerator generator) {
        init(provider, generator, null, false);
    }

    public static void init(SchedulerProvider provider, ApolloBinderGenerator generator, Context context) {
        init(provider, generator, context, false);
    }

    public static void init(Scheduler main, ApolloBinderGenerator generator) {
        init(defaultProvider(main), generator, null, false);
    }

    public static void init(Scheduler main, ApolloBinderGenerator generator, Context context) {
        init(defaultProvider(main), generator, context, false);
    }

    /**
     * @param ipc when true every emitted event is also handed to the generator's broadcastEvent
     *            (an Intent "apollo" for other processes); the app itself runs in one process.
     */
    public static void init(SchedulerProvider provider, ApolloBinderGenerator generator, Context context, boolean ipc) {
        sSchedulerProvider = provider != null ? provider : defaultProvider(null);
        sGenerator = generator;
        sContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sIpc = ipc;
    }

    public static void setSerializer(Serializable serializer) {
        if (serializer != null) sSerializer = serializer;
    }

    public static SchedulerProvider getSchedulerProvider() {
        if (sSchedulerProvider == null) {
            synchronized (Apollo.class) {
                if (sSchedulerProvider == null) sSchedulerProvider = defaultProvider(null);
            }
        }
        return sSchedulerProvider;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Serializable getSerializer() {
        return sSerializer;
    }

    public static ApolloBinderGenerator getGenerator() {
        return sGenerator;
    }

    /** MAIN is the Android main thread (or the scheduler given), the others RxJava's own. */
    public static SchedulerProvider defaultProvider(final Scheduler main) {
        return new SchedulerProvider() {
            @Override
            public Scheduler get(Tag tag) {
                if (tag == null) return Schedulers.trampoline();
                switch (tag) {
                    case MAIN:
                        return main != null ? main : AndroidSchedulers.mainThread();
                    case IO:
                        return Schedulers.io();
                    case NEW:
                        return Schedulers.newThread();
                    case COMPUTATION:
                        return Schedulers.computation();
                    case SINGLE:
                        return Schedulers.single();
                    case TRAMPOLINE:
                    default:
                        return Schedulers.trampoline();
                }
            }
        };
    }

    // ------------------------------------------------------------------ posting

    public static void emit(String tag) {
        emit(tag, null, false);
    }

    public static void emit(String tag, Object data) {
        emit(tag, data, false);
    }

    public static void emitSticky(String tag) {
        emit(tag, null, true);
    }

    public static void emitSticky(String tag, Object data) {
        emit(tag, data, true);
    }

    /** A sticky event is also kept (the last one per tag) for receivers bound later with @Sticky. */
    public static void emit(String tag, Object data, boolean sticky) {
        if (tag == null) return;
        Event event = new Event(tag, data, sticky);
        if (sticky) sStickyEvents.put(tag, event);
        sBus.onNext(event);
        if (sIpc && sGenerator != null) {
            try {
                sGenerator.broadcastEvent(event);
            } catch (Exception ignored) {
            }
        }
    }

    public static void removeStickyEvent(String tag) {
        if (tag != null) sStickyEvents.remove(tag);
    }

    public static void removeStickyEvent(String[] tags) {
        if (tags == null) return;
        for (String tag : tags) removeStickyEvent(tag);
    }

    public static void removeAllStickyEvents() {
        sStickyEvents.clear();
    }

    public static Event getStickyEvent(String tag) {
        return tag == null ? null : sStickyEvents.get(tag);
    }

    // ------------------------------------------------------------------ receiving

    /** The payloads posted under any of the tags from now on (a missing payload comes as NO_DATA). */
    public static Flowable<Object> toFlowable(String[] tags) {
        return listen(tags, false);
    }

    /** As toFlowable, but first the sticky events kept for the tags. */
    public static Flowable<Object> toFlowableSticky(String[] tags) {
        return listen(tags, true);
    }

    public static Flowable<Object> toFlowable(String tag) {
        return toFlowable(new String[]{tag});
    }

    public static Flowable<Object> toFlowableSticky(String tag) {
        return toFlowableSticky(new String[]{tag});
    }

    private static Flowable<Object> listen(final String[] tags, boolean sticky) {
        final AtomicReference<Disposable> upstream = new AtomicReference<>();
        final UnicastProcessor<Object> processor = UnicastProcessor.create(16, new Runnable() {
            @Override
            public void run() {
                Disposable d = upstream.getAndSet(null);
                if (d != null) d.dispose();
            }
        });
        if (sticky && tags != null) {
            for (String tag : tags) {
                Event event = tag == null ? null : sStickyEvents.get(tag);
                if (event != null) processor.onNext(payload(event));
            }
        }
        upstream.set(sBus.filter(e -> matches(e, tags)).subscribe(e -> processor.onNext(payload(e))));
        return processor;
    }

    private static boolean matches(Event event, String[] tags) {
        if (tags == null) return false;
        for (String tag : tags) {
            if (tag != null && tag.equals(event.getTag())) return true;
        }
        return false;
    }

    private static Object payload(Event event) {
        return event.getData() == null ? NO_DATA : event.getData();
    }

    // ------------------------------------------------------------------ binding

    /** Subscribes the object's handlers; keep the binder and unbind() it when the object ends. */
    public static ApolloBinder bind(Object object) {
        if (object == null) throw new NullPointerException("Apollo.bind: object is null");
        ApolloBinder generated = null;
        if (sGenerator != null) generated = sGenerator.generate(object);
        if (generated instanceof ApolloBinderImpl && ((ApolloBinderImpl) generated).size() > 0) {
            return generated;
        }
        if (generated != null && !(generated instanceof ApolloBinderImpl)) return generated;
        return bindByReflection(object);
    }

    private static ApolloBinder bindByReflection(final Object object) {
        ApolloBinderImpl binder = new ApolloBinderImpl(object);
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) break;
            for (Method m : c.getDeclaredMethods()) {
                if (m.getAnnotation(Receive.class) == null || m.getParameterTypes().length > 1) continue;
                String key = m.getName() + m.getParameterTypes().length;
                if (seen.contains(key)) continue; // overridden in a subclass
                seen.add(key);
                methods.add(m);
            }
        }
        SchedulerProvider provider = getSchedulerProvider();
        for (final Method m : methods) {
            m.setAccessible(true);
            final String[] tags = m.getAnnotation(Receive.class).value();
            Sticky sticky = m.getAnnotation(Sticky.class);
            final boolean removeSticky = sticky != null && sticky.remove();
            Take take = m.getAnnotation(Take.class);
            Flowable<Object> flowable = sticky != null ? toFlowableSticky(tags) : toFlowable(tags);
            if (take != null && take.value() > 0) flowable = flowable.take(take.value());
            final Class<?> param = m.getParameterTypes().length == 1 ? box(m.getParameterTypes()[0]) : null;
            binder.add(flowable.subscribeOn(provider.get(SchedulerProvider.Tag.IO))
                    .observeOn(provider.get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (removeSticky) removeStickyEvent(tags);
                            try {
                                if (param == null) {
                                    m.invoke(object);
                                } else if (param.isInstance(o)) {
                                    m.invoke(object, o);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        return binder;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }
}
