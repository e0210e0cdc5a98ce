/*
 * Describes one ride session by a calendar string, int start, end and use times, and float speed,
 * calories and distance. Every field has a public setter, and sessions order by calendar in
 * reverse string order.
 */
package com.yc.pedometer.info;

/**
 * OneDay WalkRide Info.
 */
public class RideDayInfo implements Comparable<RideDayInfo> {
	private int startTime,endTime,useTime;
	private float verSpeed,calories,distance;
	private String calendar;
	public RideDayInfo() {
	}
	/**
	 * useTime is stored as given, with no check against endTime minus startTime, so callers must
	 * supply consistent values.
	 */
	public RideDayInfo(String calendar, int startTime, int endTime,
					   int useTime, float verSpeed, float calories, float distance) {
		setCalendar(calendar);
		setStartTime(startTime);
		setEndTime(endTime);
		setUseTime(useTime);
		setVerSpeed(verSpeed);
		setCalories(calories);
		setDistance(distance);
	}

	/**
	 * Compares another's calendar to this one's, so Collections.sort yields calendar strings in
	 * descending order. A null calendar on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(RideDayInfo another) {
		return another.getCalendar().compareTo(getCalendar());
	}
	public String getCalendar() {
		return calendar;
	}
	public float getCalories() {
		return calories;
	}
	public float getDistance() {
		return distance;
	}
	public int getEndTime() {
		return endTime;
	}
	public int getStartTime() {
		return startTime;
	}
	public int getUseTime() {
		return useTime;
	}
	public float getVerSpeed() {
		return verSpeed;
	}
	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}
	public void setCalories(float calories) {
		this.calories = calories;
	}
	public void setDistance(float distance) {
		this.distance = distance;
	}
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}
	public void setUseTime(int useTime) {
		this.useTime = useTime;
	}
	public void setVerSpeed(float verSpeed) {
		this.verSpeed = verSpeed;
	}
	
}
