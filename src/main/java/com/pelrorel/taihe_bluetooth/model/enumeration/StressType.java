package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Codes 0 to 4; 0 is unknown and higher codes mean more stress.
 */
public enum StressType {
/* 0: stress_unkown , 1: stress_relax 放松或无压力， 2: stress_normal 情绪平稳 , 3: stress_middle 轻微紧张 , 4: stress_high 强烈紧张  */
    stress_unkown(0),
    stress_relax(1),
    stress_normal(2),
    stress_middle(3),
    stress_high(4);

    private int value;
    private StressType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
