/*
 * Subtitle with a single event at time zero: its cue list applies from zero onward, and nothing is
 * shown for negative times.
 */
package app.subtitle;

import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.Assertions;

public final class ListSubtitle implements Subtitle {
    public final List cues;

    public ListSubtitle(List list) {
        this.cues = list;
    }

    @Override // e4.Subtitle
    public int getNextEventTimeIndex(long j) {
        // Index 0 is the next event only for times before zero; from zero on, -1 signals that no
        // later event exists.
        return j < 0 ? 0 : -1;
    }

    @Override // e4.Subtitle
    public long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override // e4.Subtitle
    public List getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // e4.Subtitle
    public int getEventTimeCount() {
        return 1;
    }
}
