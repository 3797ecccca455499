/*
 * Stand-in for Pollfish (a survey service, not served here). initWith starts a session with its params; show offers
 * the one survey of this run of the app (received, then opened), or says none is available once it was taken, even
 * after a new initWith; hide hides it.
 * The user's side is one entry point, userDoes(action): complete, close or reject the survey on show.
 * Every user is eligible here; the indicator's placement and the modes change nothing.
 */
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;

public final class PollFish {
    public interface EventListener {
        void onEvent();
    }

    public enum UserAction { COMPLETE, CLOSE, REJECT }

    public static final class Params {
        EventListener closed, completed, opened, received, notAvailable, notEligible, rejected;
    }

    public static final class ParamsBuilder {
        private final Params params = new Params();

        /**
         * Ignores the API key, which Pollfish uses to identify the app to its service.
         */
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder indicatorPadding(int padding) {
            return this;
        }

        public ParamsBuilder indicatorPosition(Position position) {
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder rewardMode(boolean rewardMode) {
            return this;
        }

        public ParamsBuilder pollfishClosedListener(EventListener listener) {
            params.closed = listener;
            return this;
        }

        public ParamsBuilder pollfishCompletedSurveyListener(EventListener listener) {
            params.completed = listener;
            return this;
        }

        public ParamsBuilder pollfishOpenedListener(EventListener listener) {
            params.opened = listener;
            return this;
        }

        public ParamsBuilder pollfishReceivedSurveyListener(EventListener listener) {
            params.received = listener;
            return this;
        }

        public ParamsBuilder pollfishSurveyNotAvailableListener(EventListener listener) {
            params.notAvailable = listener;
            return this;
        }

        public ParamsBuilder pollfishUserNotEligibleListener(EventListener listener) {
            params.notEligible = listener;
            return this;
        }

        public ParamsBuilder pollfishUserRejectedSurveyListener(EventListener listener) {
            params.rejected = listener;
            return this;
        }

        public Params build() {
            return params;
        }
    }

    private static Params session;
    private static boolean taken;
    private static boolean showing;

    public static void initWith(Activity activity, Params params) {
        session = params;
        showing = false;
    }

    public static void show() {
        if (session == null) return;
        if (taken) {
            fire(session.notAvailable);
            return;
        }
        // Fires received here, right before opened, while Pollfish fires it after initWith, once
        // it has fetched a survey.
        fire(session.received);
        showing = true;
        fire(session.opened);
    }

    public static void hide() {
        showing = false;
    }

    /** What the user does with the survey on show; nothing when none is. */
    public static void userDoes(UserAction action) {
        if (!showing) return;
        showing = false;
        if (action == UserAction.CLOSE) {
            fire(session.closed);
            return;
        }
        taken = true;
        fire(action == UserAction.COMPLETE ? session.completed : session.rejected);
    }

    private static void fire(EventListener listener) {
        if (listener != null) listener.onEvent();
    }

    private PollFish() {
    }
}
