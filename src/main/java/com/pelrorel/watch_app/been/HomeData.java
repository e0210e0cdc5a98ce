package com.pelrorel.watch_app.been;

/**
 * One card of the home screen. The type names the card, order its place in the list and
 * data the value shown on it (its class depends on the type). Cards sort by order.
 */
public class HomeData implements Comparable<HomeData> {

    private int type;
    private int order;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int compareTo(HomeData other) {
        return Integer.compare(order, other.order);
    }
}
