/*
 * Carries one oxygen reading, made of a value and an int time, keyed by calendar and startDate
 * strings. Public setters let fields be filled after construction.
 */
package com.yc.pedometer.info;

public class OxygenInfo implements Comparable<OxygenInfo> {

	private String startDate;
	private int time;
	private int oxygenValue;
	private String calendar;
	public OxygenInfo(){}
	public OxygenInfo(String calendar,String startDate, int time, int oxygenValue){
		this.calendar=calendar;
		this.startDate=startDate;
		this.time=time;
		this.oxygenValue=oxygenValue;
	}
	/**
	 * Orders by startDate in reverse string order. If this holds "A" and another holds "B", then
	 * "B".compareTo("A") is positive, so sorting puts "B" first. Both startDate values must be
	 * non-null.
	 */
	@Override
	public int compareTo(OxygenInfo another) {
		return another.getStartDate().compareTo(getStartDate());
	}

	public String getCalendar() {
		return calendar;
	}
	public int getOxygenValue() {
		return oxygenValue;
	}
	public String getStartDate() {
		return startDate;
	}
	public int getTime() {
		return time;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}
	public void setOxygenValue(int oxygenValue) {
		this.oxygenValue = oxygenValue;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setTime(int time) {
		this.time = time;
	}

}
