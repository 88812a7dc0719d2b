/*
 * Pairs a day string with a list of user strings. Both fields are mutable, and the list is stored
 * by reference, so changes made to it outside show through.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class DayActivityBean{
    private String day;
    private List<String> users;
    public DayActivityBean(String day, List<String> users) {
        this.day = day;
        this.users = users;
    }
    public String getDay() {
        return day;
    }
    public void setDay(String day) {
        this.day = day;
    }
    public List<String> getUsers() {
        return users;
    }
    public void setUsers(List<String> users) {
        this.users = users;
    }
}
