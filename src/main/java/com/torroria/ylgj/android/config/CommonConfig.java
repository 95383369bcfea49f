package com.torroria.ylgj.android.config;

/**
 * Small shared state of the screens.
 */
public class CommonConfig {

    /**
     * The page the evaluation screen shows: 1 = evaluations about me, 2 = evaluations I gave.
     */
    public static int findCarTabIndex = 1;

    private CommonConfig() {
    }
}
