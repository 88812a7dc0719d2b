/*
 * Mutable record for an analysis upload: a string creation time, int current level and max
 * temperature, long standing and using times, and int power levels for standing and use. It is
 * built either in one call through the full constructor or field by field after the no-argument
 * one, with no validation in either path.
 */
package com.taldefen.batteryhappy.bean;

public class UploadAnalyseBean {

    private String creatTime;
    private int currentLevel;
    /**
     * Boxed Long rather than long, so the id can be null, as it is after the no-argument
     * constructor.
     */
    private Long id;
    private int maxTemperature;
    private long standingTime;
    private long useingTime;
    private int standingpowerLevel;

    /**
     * Parameter order differs from field order, with id first and usePowerLevel last, so
     * positional calls must follow this signature rather than the field list.
     */
    public UploadAnalyseBean(Long id, String creatTime, int currentLevel, int maxTemperature, long standingTime, long useingTime, int standingpowerLevel, int usePowerLevel) {
        this.id = id;
        this.creatTime = creatTime;
        this.currentLevel = currentLevel;
        this.maxTemperature = maxTemperature;
        this.standingTime = standingTime;
        this.useingTime = useingTime;
        this.standingpowerLevel = standingpowerLevel;
        this.usePowerLevel = usePowerLevel;
    }

    /**
     * Leaves the strings and id null and every numeric field 0.
     */
    public UploadAnalyseBean() {
    }

    public String getCreatTime() {
        return creatTime;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public Long getId() {
        return id;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public long getStandingTime() {
        return standingTime;
    }

    public int getStandingpowerLevel() {
        return standingpowerLevel;
    }

    public int getUsePowerLevel() {
        return usePowerLevel;
    }

    public long getUseingTime() {
        return useingTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setStandingTime(long standingTime) {
        this.standingTime = standingTime;
    }

    public void setStandingpowerLevel(int standingpowerLevel) {
        this.standingpowerLevel = standingpowerLevel;
    }

    public void setUsePowerLevel(int usePowerLevel) {
        this.usePowerLevel = usePowerLevel;
    }

    public void setUseingTime(long useingTime) {
        this.useingTime = useingTime;
    }

    /**
     * Declared after the methods but still an ordinary instance field, set by the full constructor
     * and by setUsePowerLevel.
     */
    private int usePowerLevel;
}
