/*
 * Maps each sport kind of a recorded session to an int code, 0 to 67 in declaration order with no
 * gaps, so ordinal() and getValue() agree for all 68 constants. Each code is set once in the
 * constructor and returned unchanged by getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Sport of a recorded session (u8803_multi_data.sport_type).
 */
public enum MultyType {
    /**
     * Each code is written out by hand; to add a sport, append it with code 68 so that no existing
     * code or ordinal shifts.
     */
    athletics(0),
    walking_machine(1),
    indoor_running(2),
    indoor_walking(3),
    indoor_swimming(4),
    ourdoor_running(5),
    ourdoor_on_foot(6),
    ourdoor_on_mountaineering(7),
    ourdoor_trail_running(8),
    ourdoor_cycling(9),
    mark_time(10),
    elliptical(11),
    rowing(12),
    yoga(13),
    train_strength(14),
    train_plank(15),
    train_sit(16),
    train_jumping(17),
    train_pilates(18),
    push_up(19),
    lumbar_abdomen_training(20),
    ball_soccer(21),
    ball_basketball(22),
    ball_volleyball(23),
    ball_badminton(24),
    ball_pingpong(25),
    ball_cricket(26),
    ball_rugby(27),
    ball_handball(28),
    ball_squash(29),
    ball_shuttlecock(30),
    baseball(31),
    softball(32),
    tennis(33),
    golf(34),
    hockey(35),
    lacrosse(36),
    peak_ball(37),
    dance_dance(38),
    dance_gymnastics(39),
    dance_aerobics(40),
    dance_hip_hop(41),
    ballet(42),
    latin_dance(43),
    folk_dance(44),
    fight_karate(45),
    fight_taekwondo(46),
    fight_taichi(47),
    fight_wushu(48),
    snow_skis(49),
    snow_skate(50),
    snow_puck(51),
    snow_curling(52),
    leisure_bowling(53),
    leisure_darts(54),
    leisure_fishing(55),
    leisure_fribee(56),
    leisure_horse(57),
    leisure_hula(58),
    od_rock(59),
    od_skate(60),
    parkour(61),
    trampoline(62),
    high_jump(63),
    long_jump(64),
    other_climb(65),
    other_rope(66),
    other_free(67);

    /**
     * Assigned only in the constructor and never changed by any setter, so each constant's code is
     * fixed.
     */
    private int value;
    private MultyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
