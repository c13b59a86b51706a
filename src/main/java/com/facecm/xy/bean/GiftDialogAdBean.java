package com.facecm.xy.bean;

/** Settings of the turntable gift ad dialog. */
public class GiftDialogAdBean {

    /** Seconds the dialog counts down before it closes by itself. */
    public int countdown = 3;

    public int getCountdown() {
        return countdown;
    }
}
