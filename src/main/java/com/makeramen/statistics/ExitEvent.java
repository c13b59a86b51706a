package com.makeramen.statistics;

/** Posted by ExitAppAdActivity after the exit ad; finishApp closes the main screen. */
public class ExitEvent {

    public boolean finishApp;

    public void setFinishApp(boolean finishApp) {
        this.finishApp = finishApp;
    }

    public boolean isFinishApp() {
        return finishApp;
    }
}
