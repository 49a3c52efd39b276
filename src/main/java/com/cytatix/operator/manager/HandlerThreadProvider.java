/*
 * Hands out started HandlerThreads from one lazily created instance shared across the process;
 * each call makes a new thread and the provider keeps no reference to it.
 */
package com.cytatix.operator.manager;

import android.os.HandlerThread;

public class HandlerThreadProvider {
    private static HandlerThreadProvider instance;

    private HandlerThreadProvider() {
    }

    public static HandlerThreadProvider getInstance() {
        if (instance == null) {
            synchronized (HandlerThreadProvider.class) {
                if (instance == null) {
                    instance = new HandlerThreadProvider();
                }
            }
        }
        return instance;
    }

    /**
     * The thread is started before it is returned, so its Looper can be used at once; quitting the
     * thread is left to the caller.
     */
    public HandlerThread createHandlerThread(String name) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return handlerThread;
    }
}
