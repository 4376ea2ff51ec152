package com.crashlytics.android.answers;

/**
 * Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, not served; the service is
 * shut down): logged events go nowhere.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
