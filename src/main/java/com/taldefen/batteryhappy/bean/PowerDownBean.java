/*
 * Records one battery level reading with an id and a creation time. It is built either empty, to
 * be filled by setters, or in full by the three-argument constructor, and toString lists all three
 * values.
 */
package com.taldefen.batteryhappy.bean;

/**
 存储当前的电量记录
 */
public class PowerDownBean {
    /**
     * id is a boxed Long, so it can be null, unlike creatTime and level, which default to 0.
     */
    private Long id;

    private long creatTime;   //创建时间


    /**
     * 当前的电量信息
     */
    private int level;

    @Override
    public String toString() {
        return "PowerDownBean{" +
                "id=" + id +
                ", creatTime=" + creatTime +
                ", level=" + level +
                '}';
    }

    public PowerDownBean(Long id, long creatTime, int level) {
        this.id = id;
        this.creatTime = creatTime;
        this.level = level;
    }

    public PowerDownBean(){

    }

    public long getCreatTime() {
        return creatTime;
    }

    public Long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
