/*
 * Plain data holder for an activity type with a Strava sport name and type.
 */
package com.pelrorel.watch_app.service.blue_service;

public class StravaSports
{

    public String activityType;
    public String stravaSportName;
    public String stravaSportType;
}
