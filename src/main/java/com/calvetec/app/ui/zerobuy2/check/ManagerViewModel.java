/*
 * Holds the state that an order manager screen shares with its tab fragments, so that any of them
 * can push a value and the others redraw. The search key is kept as a plain string field. The shop
 * name, selected tab and two badge counts are LiveData, so observers are notified of them. The
 * four count setters with their page-specific names all write into just two badges.
 */
package com.calvetec.app.ui.zerobuy2.check;

import androidx.lifecycle.MutableLiveData;

import dalvito.base.mvvm.BaseViewModel;

/**
 * Shared by an order manager activity and its tab fragments: the shop id the tabs search by
 * (title), the shop name shown in the shop bar (mainState), the tab to select (flagState) and the
 * counts on the pending (subState) and done/all (countState) tab badges.
 */
public final class ManagerViewModel extends BaseViewModel {

    /**
     * This is a plain field rather than LiveData, so nothing is told when it changes. Readers get
     * whatever value it holds when they read it, and it starts as an empty string.
     */
    private String title = "";

    private final MutableLiveData<String> mainState = new MutableLiveData<>();
    private final MutableLiveData<Integer> flagState = new MutableLiveData<>();
    private final MutableLiveData<Integer> subState = new MutableLiveData<>();
    private final MutableLiveData<Integer> countState = new MutableLiveData<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MutableLiveData<String> getMainState() {
        return mainState;
    }

    public MutableLiveData<Integer> getFlagState() {
        return flagState;
    }

    /** Selects the tab at index. */
    public void setFlagState(int index) {
        // setValue has to run on the main thread. It notifies active observers on every call, even
        // when the index is unchanged.
        flagState.setValue(index);
    }

    public MutableLiveData<Integer> getSubState() {
        return subState;
    }

    public void setSubState(Integer count) {
        subState.setValue(count);
    }

    /** The pending tab's count (the pending badge). */
    public void setPendingCount(int count) {
        // The pending and waiting setters both write subState, so whichever one is called last
        // decides the badge.
        setSubState(count);
    }

    public MutableLiveData<Integer> getCountState() {
        return countState;
    }

    public void setCountState(Integer count) {
        countState.setValue(count);
    }

    /** The done tab's count (the second badge). */
    public void setDoneCount(int count) {
        setCountState(count);
    }

    /** The waiting tab's count (the pending badge), as the point-gift order pages call it. */
    public void setWaitingCount(int count) {
        setSubState(count);
    }

    /** The confirmed tab's count (the second badge), as the point-gift order pages call it. */
    public void setConfirmedCount(int count) {
        setCountState(count);
    }
}
