package com.pushwoosh.fragment;

/**
 * Stand-in for Pushwoosh (its served SDK needs Google Cloud Messaging, which is not served): the
 * callbacks a push registration reports; nothing calls them here.
 */
public interface PushEventListener {
    void doOnUnregisteredError(String error);

    void doOnUnregistered(String registrationId);

    void doOnRegisteredError(String error);

    void doOnRegistered(String registrationId);

    void doOnMessageReceive(String message);
}
