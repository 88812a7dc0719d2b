package app.subtitle;

import e4.Subtitle;

import java.util.Collections;
import java.util.List;

import l2.Assertions;

/**
 * Holds one event at time 0. The cues apply from 0 on, and an empty list is returned before that.
 * a() gives index 0 only for negative times.
 */
public final class ListSubtitle implements Subtitle {
    public final List cues;

    public ListSubtitle(List list) {
        this.cues = list;
    }

    @Override // e4.Subtitle
    public int a(long j) {
        return j < 0 ? 0 : -1;
    }

    @Override // e4.Subtitle
    public long d(int i) {
        Assertions.a(i == 0);
        return 0L;
    }

    @Override // e4.Subtitle
    public List e(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // e4.Subtitle
    public int f() {
        return 1;
    }
}
