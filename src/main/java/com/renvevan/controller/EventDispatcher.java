package com.renvevan.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the user's premium level code (as the premium check reports it) to the listeners that
 * wait for it, such as the push service deciding which alerts to show. A listener registered after
 * a code was reported gets the last one at once.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<EventListener> listeners = new ArrayList<>();
    private Integer lastEvent;

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * owner is the object the listener belongs to; its listeners stay registered until
     * unregister removes them.
     */
    public void register(Object owner, EventListener listener) {
        Integer last;
        synchronized (this) {
            listeners.add(listener);
            last = lastEvent;
        }
        if (last != null) {
            listener.onEvent(last);
        }
    }

    public void unregister(EventListener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    public void dispatch(int eventType) {
        List<EventListener> copy;
        synchronized (this) {
            lastEvent = eventType;
            copy = new ArrayList<>(listeners);
        }
        for (EventListener listener : copy) {
            listener.onEvent(eventType);
        }
    }

    public interface EventListener {
        void onEvent(int eventType);
    }
}
