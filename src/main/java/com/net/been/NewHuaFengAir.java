/*
 * Holds one named integer reading with a category label and its integer code; the class has no
 * logic beyond get and set.
 */
package com.net.been;

public class NewHuaFengAir {
    private String Name;
    private int Value;
    private String Category;
    private int CategoryValue;

    public String getName() {
        return Name;
    }

    /**
     * The fields start with capitals, so the lowercase parameter does not shadow them and the
     * assignment needs no this.
     */
    public void setName(String name) {
        Name = name;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public int getCategoryValue() {
        return CategoryValue;
    }

    public void setCategoryValue(int categoryValue) {
        CategoryValue = categoryValue;
    }
}
