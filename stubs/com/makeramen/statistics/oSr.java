// Stand-in for the ad SDK's statistics uploader (obfuscated name oSr): queues events, ch() uploads
// them (hands them to the app's analytics) and empties the queue.
package com.makeramen.statistics;

import java.util.ArrayList;
import java.util.List;

public class oSr {

    private static final oSr INSTANCE = new oSr();

    public final List<String[]> queue = new ArrayList<>();

    public static oSr kt() {
        return INSTANCE;
    }

    public synchronized void ch() {
        for (String[] event : queue) {
            dQu.ch(event[0], "tag", event[1], "channelID", event[2], "eventCount", event[3],
                    "designEventId", event[4], "extra", event[5], "value", event[6]);
        }
        queue.clear();
    }

    public synchronized void ch(String tag, String eventId, String channelID, int eventCount,
                                String designEventId, String extra, double value) {
        queue.add(new String[]{eventId, tag, channelID, String.valueOf(eventCount), designEventId,
                extra, String.valueOf(value)});
    }
}
