/*
 * Bundles one set of step-tracking figures into an object that cannot change once built: two
 * minute markers, per-minute and per-step distances, a float distance, and calories. All six
 * setters are private, and only the six-argument constructor calls them.
 */
package com.yc.pedometer.info;

/**
 * 用于更新 运动小时信息的时候 ，用到的一个 辅助类
 */
public class RefreshInfo {
	private int calories, current_minute,minute_distance,step_distance,last_minute;
	/**
	 * Only distance is a float; the other five figures are whole ints.
	 */
	private float distance;
	
	/**
	 * Leaves the five int fields at 0 and distance at 0.0f, with no way to change them afterwards.
	 */
	public RefreshInfo() {
	}
	public RefreshInfo(int last_minute,int current_minute,int minute_distance,int step_distance,float distance,int calories) {
		setLast_minute(last_minute);
		setCurrent_minute(current_minute);
		setMinute_distance(minute_distance);
		setStep_distance(step_distance);
		setDistance(distance);
		setCalories(calories);
	}
	private void setCalories(int calories) {
		this.calories = calories;
	}
	private void setCurrent_minute(int current_minute) {
		this.current_minute = current_minute;
	}
	private void setDistance(float distance) {
		this.distance = distance;
	}
	private void setLast_minute(int last_minute) {
		this.last_minute = last_minute;
	}
	private void setMinute_distance(int minute_distance) {
		this.minute_distance = minute_distance;
	}
	private void setStep_distance(int step_distance) {
		this.step_distance = step_distance;
	}
	
	public int getCalories() {
		return calories;
	}
	public int getCurrent_minute() {
		return current_minute;
	}
	public float getDistance() {
		return distance;
	}
	public int getLast_minute() {
		return last_minute;
	}
	public int getMinute_distance() {
		return minute_distance;
	}
	public int getStep_distance() {
		return step_distance;
	}
}
