/*
 * Serializable pair of a sport id and a sport type, both plain ints stored exactly as set, with no
 * range checks.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;

public class MovementType implements Serializable{

    private int sport_id;

    private int sport_type;

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }
}
