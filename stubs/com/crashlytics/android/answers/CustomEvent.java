package com.crashlytics.android.answers;

/**
 * Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers, not served).
 */
public class CustomEvent {

    public CustomEvent(String eventName) {
    }
}
