/*
 * Hour, minute and second counters, each starting at zero.
 */
package com.yc.healthcare.entity;

public class TimingEntity {

    public int hour = 0;
    public int minute = 0;
    public int second = 0;

}
