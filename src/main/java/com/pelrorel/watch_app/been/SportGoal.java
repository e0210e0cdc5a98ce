/*
 * Holds duration, distance and calorie goals as ints plus a no-goal flag. Each is read and written
 * through plain accessors that do no checking.
 */
package com.pelrorel.watch_app.been;

public class SportGoal {

   private int durationGoal;
   private int distanceGoal;
   private int calorieGoal;
   /**
    * Starts false. Its accessors are isNoGoal and setNoGoal, so bean-style tools see a property
    * named noGoal.
    */
   private boolean isNoGoal;


    public boolean isNoGoal() {
        return isNoGoal;
    }

    public void setNoGoal(boolean noGoal) {
        isNoGoal = noGoal;
    }

    public int getCalorieGoal() {
        return calorieGoal;
    }

    public void setCalorieGoal(int calorieGoal) {
        this.calorieGoal = calorieGoal;
    }

    public int getDistanceGoal() {
        return distanceGoal;
    }

    public void setDistanceGoal(int distanceGoal) {
        this.distanceGoal = distanceGoal;
    }

    public int getDurationGoal() {
        return durationGoal;
    }

    public void setDurationGoal(int durationGoal) {
        this.durationGoal = durationGoal;
    }


}
