/*
 * Mutable record with only the implicit no-argument constructor, so every field starts at 0 or
 * null and is filled one setter at a time. No setter checks its value or relates it to any other
 * field.
 */
package com.yc.pedometer.info;

public class RateDynamicHistoryInfo{
	private int averageRate;//平均心率
	private String calendar;
	private int currentRate;//当前心率
	private int highestRate;//最高心率
	private int lowestRate;//最低心率
	private int testTime;// 测试时长
	/**
	 * theTime is a free string kept apart from calendar; nothing in this class links or checks the
	 * two against each other.
	 */
	private String theTime;  

	public int getAverageRate() {
		return averageRate;
	}



	public String getCalendar() {
		return calendar;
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
	


	public int getTestTime() {
		return testTime;
	}


	public String getTheTime() {
		return theTime;
	}

	public void setAverageRate(int averageRate) {
		this.averageRate = averageRate;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}


	public void setCurrentRate(int currentRate) {
		this.currentRate = currentRate;
	}



	public void setHighestRate(int highestRate) {
		this.highestRate = highestRate;
	}



	public void setLowestRate(int lowestRate) {
		this.lowestRate = lowestRate;
	}



	public void setTestTime(int testTime) {
		this.testTime = testTime;
	}


	public void setTheTime(String theTime) {
		this.theTime = theTime;
	}
	



}
