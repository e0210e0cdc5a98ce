/*
 * Holds a day's heart-rate data in one of two shapes: four summary rates with a time, or a single
 * timed rate with calendarTime. Each constructor fills only its own fields, so the other shape's
 * fields keep 0 or null, and their getters return those defaults.
 */
package com.yc.pedometer.info;

public class RateOneDayInfo{
	 private int rate,lowestRate,verageRate,highestRate,currentRate,time;  
	 private String calendar;
	private String calendarTime;

	
	/**
	 * Setter names differ from field names: setHightest writes highestRate, setLowest writes
	 * lowestRate, and setVerage writes verageRate. rate and calendarTime stay unset.
	 */
	public RateOneDayInfo(String calendar,int lowest,int verage,int highest,int currentRate,int time ) {
		setCalendar(calendar);
		setLowest(lowest);//最低
		setVerage(verage);//平均
		setHightest(highest);//最高
		setCurrentRate(currentRate);//当前
		setTime(time);
	}
	
	/**
	 * Leaves lowestRate, verageRate, highestRate and currentRate at 0.
	 */
	public RateOneDayInfo(String calendar,String calendarTime,int time,int rate) {
		setCalendar(calendar);
		setCalendarTime(calendarTime);
		setTime(time);
		setRate(rate);
	}

	public String getCalendar() {
		return calendar;
	}
	
	public String getCalendarTime() {
		return calendarTime;
	}
	
	public int getCurrentRate() {
		return currentRate;
	}
	public int getHighestRate() {
		return highestRate;
	}
	public int getLowestRate() {
		return lowestRate;
	}
	public int getRate() {
		return rate;
	}
	public int getTime() {
		return time;
	}
	public int getVerageRate() {
		return verageRate;
	}
	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}
	public void setCalendarTime(String calendarTime) {
		this.calendarTime = calendarTime;
	}

	public void setCurrentRate(int currentRate) {
		this.currentRate = currentRate;
	}

	public void setHightest(int highestRate) {
		this.highestRate = highestRate;
	}

	public void setLowest(int lowestRate) {
		this.lowestRate = lowestRate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setVerage(int verageRate) {
		this.verageRate = verageRate;
	}
}
