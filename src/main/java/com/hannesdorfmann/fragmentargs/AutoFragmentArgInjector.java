package com.hannesdorfmann.fragmentargs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The injector FragmentArgs.inject(fragment) looks up by this name (the FragmentArgs processor
 * would generate it; no processor runs here). For the fragment's class, or the nearest superclass
 * that has one, it calls the checked-in {@code <Fragment>Builder.injectArguments(fragment)}, which
 * copies the @Arg values from the fragment's arguments into its fields. Fragments without a
 * builder are left as they are.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    @Override
    public void inject(Object target) {
        if (target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Method injectArguments = findInjectArguments(c);
            if (injectArguments == null) {
                continue;
            }
            try {
                injectArguments.invoke(null, target);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
    }

    private static Method findInjectArguments(Class<?> fragmentClass) {
        try {
            Class<?> builder = Class.forName(fragmentClass.getName() + "Builder", false,
                    fragmentClass.getClassLoader());
            return builder.getMethod("injectArguments", fragmentClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }
}
