/*
 * Runs a 30-minute ad-free period granted by a rewarded video, carries it across app stops and
 * starts, and announces each change on the event bus. startAdsFree begins the period, saves its
 * start time and remaining time in preferences, and starts a CountDownTimer that posts a warning
 * two minutes before the end and ends the period on finish. onStart rebuilds the remaining time
 * from the saved values and restarts the timer; onStop saves the time used and the warning flag,
 * then cancels the timer. The fields and the preference values must change together, because each
 * lifecycle pass reads what the previous one wrote.
 */
package com.renvevan.controller;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;

import app.core.PremiumStatusChecked;
import x.AdsFreeEndingSoonEvent;
import x.ToastActionEvent;
import x.ToastEvent;
import app.core.EventBusHelper;
import com.renvevan.utils.PrefsHelper;

public class RewardedAdsFreeController implements DefaultLifecycleObserver {
    private static RewardedAdsFreeController instance;
    /**
     * Holds the application context, so the singleton does not keep an Activity alive.
     */
    private final Context appContext;

    private CountDownTimer timer;
    /**
     * Elapsed-realtime stamp taken by startAdsFree or onStart; onStop subtracts it to find how
     * long this session used.
     */
    private long startTime;
    private boolean adsFree = false;
    /**
     * Limits the two-minute warning to one post per countdown; it is written to preferences in
     * onStop and read in onStart.
     */
    private boolean warningSent = false;
    /**
     * Set when the period ran out in the background while no GlobalActivity existed to show the
     * dialog; other code reads and clears it.
     */
    private boolean pendingToast = false;

    public synchronized static RewardedAdsFreeController getInstance(Context context) {
        if (instance == null) {
            instance = new RewardedAdsFreeController(context);
        }

        return instance;
    }

    private RewardedAdsFreeController(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Cancels any running countdown first, so only one timer can end the period and post its
     * events.
     */
    private void startTimer(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        // Cleared so the new countdown can post its own warning.
        warningSent = false;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 120999 ms left gives 120 seconds, so the warning goes out on
                // the tick that falls within the 120th second.
                long seconds = millisUntilFinished / 1000;
                // warn once when two minutes are left
                if ((int) seconds == 120) {
                    if (!warningSent) {
                        warningSent = true;
                        EventBusHelper.post(new AdsFreeEndingSoonEvent());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Both saved values are zeroed, so a later onStart finds savedTime 0 and does not
                // show the finished dialog a second time.
                setAdsFree(false);
                PrefsHelper.setAdsFreeTimeLeft(0);
                PrefsHelper.setAdsFreeStartTime(0);
                showFinishedDialog();
            }
        }.start();
    }

    private void setAdsFree(boolean adsFree) {
        this.adsFree = adsFree;
        EventBusHelper.post(new PremiumStatusChecked(411));
    }

    public boolean isAdsFree() {
        return adsFree;
    }

    public boolean isPendingToast() {
        return pendingToast;
    }

    public void setPendingToast(boolean pendingToast) {
        this.pendingToast = pendingToast;
    }

    public void showFinishedDialog() {
        EventBusHelper.post(new ToastEvent(
                FbApplication.getDataController().getString(R.string.reward_video_ads_free_finished),
                400,
                FbApplication.getDataController().getString(R.string.reward_video_yes),
                new Toast24Dialog.ActionListener() {
                    @Override
                    public void onAction() {
                        // The yes button only posts ToastActionEvent; handling it is left to the
                        // bus subscribers.
                        EventBusHelper.post(new ToastActionEvent(581));
                    }
                })
        );
    }

    public void startAdsFree() {
        setAdsFree(true);
        // Uses the same elapsedRealtime base as onStart and onStop, so their differences are in
        // the same milliseconds.
        startTime = SystemClock.elapsedRealtime();
        // ads free period: 30 minutes
        PrefsHelper.setAdsFreeTimeLeft(1800000L);
        PrefsHelper.setAdsFreeStartTime(startTime);
        startTimer(1800000L);
        EventBusHelper.post(new ToastEvent(
                FbApplication.getDataController().getString(R.string.reward_video_ads_free_started),
                896
                ));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        startTime = SystemClock.elapsedRealtime();
        warningSent = PrefsHelper.isAdsFreeWarningShown();
        // Example: a saved start of 1,000,000 and a now of 1,600,000 give 1,000,000 + 1,800,000 −
        // 1,600,000 = 1,200,000 ms; with 1,500,000 saved, the smaller value, 1,200,000, is kept.
        long timeUntilEnd = PrefsHelper.getAdsFreeStartTime() + 1800000L - startTime;
        long savedTime = PrefsHelper.getAdsFreeTimeLeft();
        long timeLeft = Math.min(timeUntilEnd, savedTime);
        if (timeLeft < 0) {
            // Clamped so that a period which ended long ago counts as zero, not as a negative
            // remainder.
            timeLeft = 0;
        }
        // the period ran out while the app was in the background
        if (timeLeft == 0 && savedTime > 0) {
            if (GlobalActivity.getInstance() != null) {
                // The Handler is bound to the calling thread's looper and shows the dialog one
                // second later.
                new Handler().postDelayed(this::showFinishedDialog, 1000);
            } else {
                pendingToast = true;
            }
        }
        // Stores the clamped remainder, so onStop subtracts this session's time from the real
        // value.
        PrefsHelper.setAdsFreeTimeLeft(timeLeft);
        if (timeLeft > 0) {
            setAdsFree(true);
            startTimer(timeLeft);
        } else {
            PrefsHelper.setAdsFreeStartTime(0);
            setAdsFree(false);
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        long stopTime = SystemClock.elapsedRealtime();
        long timeSpent = stopTime - startTime;
        // Example: 1,200,000 ms saved and 300,000 ms spent leave 900,000 ms for the next onStart.
        PrefsHelper.setAdsFreeTimeLeft(PrefsHelper.getAdsFreeTimeLeft() - timeSpent);
        PrefsHelper.setAdsFreeWarningShown(warningSent);
        if (timer != null) {
            timer.cancel();
        }
    }
}
