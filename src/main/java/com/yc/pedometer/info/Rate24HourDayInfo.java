/*
 * Stores one heart-rate sample as a rate tied to a calendar string and an int time; the
 * constructor sets all three, and public setters can change them.
 */
package com.yc.pedometer.info;

/**
 * 24-hour heart rate
 */
public class Rate24HourDayInfo {
	 private int rate,time;  //rate is heart rate
	 private String calendar;
	
	public Rate24HourDayInfo(String calendar,int time,int rate) {
		setCalendar(calendar);
		setTime(time);
		setRate(rate);
	}

	public String getCalendar() {
		return calendar;
	}

	public int getRate() {
		return rate;
	}

	public int getTime() {
		return time;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
