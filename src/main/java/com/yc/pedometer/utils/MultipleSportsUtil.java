/*
 * Holds integer IDs for sport modes and single-bit masks, plus five static checks that each test a
 * mask against one support word read through SPUtil. Mode IDs and masks are separate number
 * spaces: a mode ID such as 97 is not a mask and must not be passed to a check. Every check reads
 * its word using the static appContext that the constructor stores, so getInstance or the
 * constructor has to run once before any isBandSupportSports call. Each check returns true only
 * when all bits of the given mask are set in the stored word.
 */
package com.yc.pedometer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Works both as a static holder of constants and as a lazily created singleton. The static checks
 * depend on the constructor's side effect of storing appContext, not on the instance itself.
 */
public class MultipleSportsUtil {


    /**
     * Mode IDs run from 1 to 115, one distinct value per constant, but they are not declared in
     * numeric order. BADMINTON is 5 and sits after TENNIS 7, and WALKING 9 sits after FOOTBALL 11,
     * so read the value rather than the position when adding or looking up a mode.
     */
    public static final int MULTIPLE_SPORTS_MODE_RUNNING = 1;

    /**
     * Mode ID and support mask happen to match for running (1 and 0x1) and riding (2 and 0x2).
     * They already diverge at jump rope (3 and 0x4) and swimming (4 and 0x8), so the two kinds of
     * constant are never interchangeable.
     */
    public static final int MULTIPLE_SPORTS_MODE_RIDING = 2;

    /**
     * 跳绳
     */
    public static final int MULTIPLE_SPORTS_MODE_JUMP_ROPE = 3;

    /**
     * 游泳
     */
    public static final int MULTIPLE_SPORTS_MODE_SWIMMING = 4;

    /**
     * 乒乓球
     */
    public static final int MULTIPLE_SPORTS_MODE_TABLE_TENNIS = 6;


    /**
     * 网球
     */
    public static final int MULTIPLE_SPORTS_MODE_TENNIS = 7;


    /**
     * 羽毛球
     */
    public static final int MULTIPLE_SPORTS_MODE_BADMINTON = 5;

    /**
     * Climbing is mode 8 while its mask is 0x80, which shows how quickly IDs and bit values drift
     * apart.
     */
    public static final int MULTIPLE_SPORTS_MODE_CLIMBING = 8;

    /**
     * 篮球
     */
    public static final int MULTIPLE_SPORTS_MODE_BASKETBALL = 10;

    /**
     * 足球
     */
    public static final int MULTIPLE_SPORTS_MODE_FOOTBALL = 11;

    /**
     * 走路
     */
    public static final int MULTIPLE_SPORTS_MODE_WALKING = 9;


    /**
     * 棒球
     */
    public static final int MULTIPLE_SPORTS_MODE_BASEBALL = 12;

    /**
     * 排球
     */
    public static final int MULTIPLE_SPORTS_MODE_VOLLEYBALL = 13;

    /**
     * Cricket is mode 14 and uses mask 0x02000, the same bit as ICE_HOCKEY and LACROSSE.
     */
    public static final int MULTIPLE_SPORTS_MODE_CRICKET = 14;

    /**
     * 橄榄球
     */
    public static final int MULTIPLE_SPORTS_MODE_RUGBY = 15;

    public static final int MULTIPLE_SPORTS_MODE_HOCKEY = 16;

    /**
     * 跳舞
     */
    public static final int MULTIPLE_SPORTS_MODE_DANCE = 17;

    public static final int MULTIPLE_SPORTS_MODE_SPINNING = 18;

    /**
     * 瑜伽
     */
    public static final int MULTIPLE_SPORTS_MODE_YOGA = 19;

    /**
     * 仰卧起坐
     */
    public static final int MULTIPLE_SPORTS_MODE_SIT_UP = 20;

    /**
     * 跑步机
     */
    public static final int MULTIPLE_SPORTS_MODE_TREADMILL = 21;

    public static final int MULTIPLE_SPORTS_MODE_GYMNASTICS = 22;

    /**
     * 开船
     */
    public static final int MULTIPLE_SPORTS_MODE_BOATING = 23;

    /**
     * 跳跃
     */
    public static final int MULTIPLE_SPORTS_MODE_JUMPING_JACK = 24;

    /**
     * 自由训练
     */
    public static final int MULTIPLE_SPORTS_MODE_FREE_TRAINING = 25;

    /**
     *
     * /// 室内走路
     */
    public static final int MULTIPLE_SPORTS_MODE_INDOOR_WALK = 26;

    public static final int MULTIPLE_SPORTS_MODE_INDDOR_RUN = 27;

    /**
     * 力量训练
     */
    public static final int MULTIPLE_SPORTS_MODE_STRANGTH_TRAINING = 28;

    /**
     * /// 阶梯训练
     */
    public static final int MULTIPLE_SPORTS_MODE_STEP_TRAINING = 29;


    /**
     * /// 骑马
     */
    public static final int MULTIPLE_SPORTS_MODE_HORSE_RIDING = 30;

    public static final int MULTIPLE_SPORTS_MODE_ELLIPTICAL_TRAINER = 31;

    /**
     * /// 太极
     */
    public static final int MULTIPLE_SPORTS_MODE_TAI_CHI = 32;

    public static final int MULTIPLE_SPORTS_MODE_SHUTTLECOCK = 33;

    /**
     * /// 拳击
     */
    public static final int MULTIPLE_SPORTS_MODE_BOXXING = 34;

    /**
     *
     * /// 室外走路
     */
    public static final int MULTIPLE_SPORTS_MODE_OUTDOOR_WALK = 35;


    public static final int MULTIPLE_SPORTS_MODE_TRAIL_RUNNING = 36;

    /**
     * /// 滑雪
     */
    public static final int MULTIPLE_SPORTS_MODE_SKIING = 37;

    /**
     * /// 冰球
     */
    public static final int MULTIPLE_SPORTS_MODE_ICE_HOCKEY = 38;

    /**
     * 跆拳道
     */
    public static final int MULTIPLE_SPORTS_MODE_TAEKWONDO = 39;

    /**
     * Modes 40 to 46 carry no descriptive comment. Their masks are declared below, for example
     * VO2MAX_TEST at 0x8000 and KARATE at 0x200000.
     */
    public static final int MULTIPLE_SPORTS_MODE_VO2MAX_TEST = 40;

    public static final int MULTIPLE_SPORTS_MODE_ROWING_MACHING = 41;

    public static final int MULTIPLE_SPORTS_MODE_AIR_WALKER = 42;

    public static final int MULTIPLE_SPORTS_MODE_HIKING = 43;

    public static final int MULTIPLE_SPORTS_MODE_ATHLETICS = 44;

    public static final int MULTIPLE_SPORTS_MODE_WAIST_TRAINING = 45;

    public static final int MULTIPLE_SPORTS_MODE_KARATE = 46;

    /**
     * 冷却
     */
    public static final int MULTIPLE_SPORTS_MODE_COOLDOWN = 47;

    /**
     *  - 交叉训练
     */
    public static final int MULTIPLE_SPORTS_MODE_CROSS_TRAINING = 48;

    public static final int MULTIPLE_SPORTS_MODE_PILATES = 49;


    public static final int MULTIPLE_SPORTS_MODE_CROSS_FIT = 50;

    /**
     *  - 功能训练
     */
    public static final int MULTIPLE_SPORTS_MODE_FUNCTIONAL_TRAINING = 51;

    /**
     *  - 体适能
     */
    public static final int MULTIPLE_SPORTS_MODE_PHYSICAL_TRAINING = 52;

    /**
     * 射箭
     */
    public static final int MULTIPLE_SPORTS_MODE_ARCHERY = 53;

    public static final int MULTIPLE_SPORTS_MODE_FLEXIBILITY = 54;

    /**
     * - 混合燃脂
     */
    public static final int MULTIPLE_SPORTS_MODE_MIXED_CARDIO = 55;


    public static final int MULTIPLE_SPORTS_MODE_LATIN_DANCE = 56;

    /**
     * - 街舞
     */
    public static final int MULTIPLE_SPORTS_MODE_STREET_DANCE = 57;

    public static final int MULTIPLE_SPORTS_MODE_KICKBOXING = 58;

    public static final int MULTIPLE_SPORTS_MODE_BARRE = 59;

    public static final int MULTIPLE_SPORTS_MODE_AUSTRALIAN_FOOTBALL = 60;

    public static final int MULTIPLE_SPORTS_MODE_MARTIAL_ARTS = 61;

    public static final int MULTIPLE_SPORTS_MODE_STAIRS = 62;

    public static final int MULTIPLE_SPORTS_MODE_HANDBALL = 63;

    /**
     * 保龄球
     */
    public static final int MULTIPLE_SPORTS_MODE_BOWLING = 64;

    public static final int MULTIPLE_SPORTS_MODE_RACQUETBALL = 65;

    public static final int MULTIPLE_SPORTS_MODE_CURLING = 66;

    public static final int MULTIPLE_SPORTS_MODE_HUNTING = 67;

    public static final int MULTIPLE_SPORTS_MODE_SNOWBOARTING = 68;

    /**
     * 游戏
     */
    public static final int MULTIPLE_SPORTS_MODE_PLAY = 69;

    /**
     * 橄榄球
     */
    public static final int MULTIPLE_SPORTS_MODE_AMERICAN_FOOTBALL = 70;

    public static final int MULTIPLE_SPORTS_MODE_HAND_CYCLING = 71;

    public static final int MULTIPLE_SPORTS_MODE_FISHING = 72;

    /**
     * 碟运动
     */
    public static final int MULTIPLE_SPORTS_MODE_DISC_SPORTS = 73;

    /**
     * RUGBY2 (74) and RUGBY (15) are separate modes with separate masks, 0x2 and 0x4000, so one
     * cannot stand in for the other.
     */
    public static final int MULTIPLE_SPORTS_MODE_RUGBY2 = 74;

    public static final int MULTIPLE_SPORTS_MODE_GOLF = 75;

    public static final int MULTIPLE_SPORTS_MODE_FOLK_DANCE = 76;

    public static final int MULTIPLE_SPORTS_MODE_DOWNHILL_SKIING = 77;

    public static final int MULTIPLE_SPORTS_MODE_SNOW_SPORTS = 78;

    public static final int MULTIPLE_SPORTS_MODE_MIND_BODY = 79;


    public static final int MULTIPLE_SPORTS_MODE_CORE_TRAINING = 80;

    public static final int MULTIPLE_SPORTS_MODE_SKATING = 81;

    public static final int MULTIPLE_SPORTS_MODE_FITNESS_GAMING = 82;

    public static final int MULTIPLE_SPORTS_MODE_AEROBICK = 83;


    /**
     * -团体训练
     */
    public static final int MULTIPLE_SPORTS_MODE_GROUP_TRAINING = 84;

    /**
     * -剑道
     */
    public static final int MULTIPLE_SPORTS_MODE_KENDO = 85;

    public static final int MULTIPLE_SPORTS_MODE_LACROSSE = 86;

    public static final int MULTIPLE_SPORTS_MODE_ROLLING = 87;

    public static final int MULTIPLE_SPORTS_MODE_WRESTLING = 88;

    public static final int MULTIPLE_SPORTS_MODE_FENCING = 89;

    public static final int MULTIPLE_SPORTS_MODE_SOFTBALL = 90;

    /**
     * 单杠
     */
    public static final int MULTIPLE_SPORTS_MODE_SINGLE_BAR = 91;

    /**
     * 平行杠
     */
    public static final int MULTIPLE_SPORTS_MODE_PARALLEL_BARS = 92;

    public static final int MULTIPLE_SPORTS_MODE_ROLLER_SKATING = 93;

    public static final int MULTIPLE_SPORTS_MODE_HULA_HOOP = 94;

    public static final int MULTIPLE_SPORTS_MODE_DARTS = 95;

    public static final int MULTIPLE_SPORTS_MODE_PICKLEBALL = 96;

    public static final int MULTIPLE_SPORTS_MODE_HIIT = 97;

    public static final int MULTIPLE_SPORTS_MODE_SHOOTING = 98;

    public static final int MULTIPLE_SPORTS_MODE_JUDO = 99;

    public static final int MULTIPLE_SPORTS_MODE_TRAMPOLINE = 100;

    /**
     * 滑板
     */
    public static final int MULTIPLE_SPORTS_MODE_SKATEBOARDING = 101;

    public static final int MULTIPLE_SPORTS_MODE_HOVERBOARD = 102;

    public static final int MULTIPLE_SPORTS_MODE_BLADING = 103;


    public static final int MULTIPLE_SPORTS_MODE_PARKOUR = 104;

    public static final int MULTIPLE_SPORTS_MODE_DIVING = 105;

    public static final int MULTIPLE_SPORTS_MODE_SURFING = 106;

    public static final int MULTIPLE_SPORTS_MODE_SNORKELING = 107;

    public static final int MULTIPLE_SPORTS_MODE_PULL_UP = 108;

    public static final int MULTIPLE_SPORTS_MODE_PUSH_UP = 109;

    public static final int MULTIPLE_SPORTS_MODE_PLANKING = 110;

    public static final int MULTIPLE_SPORTS_MODE_ROCK_CLIMBING = 111;

    public static final int MULTIPLE_SPORTS_MODE_HIGHT_JUMP = 112;

    public static final int MULTIPLE_SPORTS_MODE_BUNGEE_JUMPING = 113;


    public static final int MULTIPLE_SPORTS_MODE_LONG_JUMPING = 114;

    /**
     * MARATHON is the highest mode ID. A new mode needs both a new ID above 115 and a mask bit
     * tested by one of the five checks.
     */
    public static final int MULTIPLE_SPORTS_MODE_MARATHON = 115;


    /**
     * Masks start here. Each is a single bit from 0x1 up to 0x800000, and many masks share a bit:
     * RUNNING, FREE_TRAINING, HIIT, DISC_SPORTS and PILATES are all 0x1. A mask therefore names a
     * sport only together with the isBandSupportSports method it is passed to, since each method
     * tests a different stored word.
     */
    public static final int IS_SUPPORT_SPORTS_RUNNING           = 0x1;

    public static final int IS_SUPPORT_SPORTS_FREE_TRAINING     = 0x1;

    public static final int IS_SUPPORT_SPORTS_HIIT              = 0x1;


    /**
     * 0x01 is the same value as 0x1, because leading zeros in a hex literal do not change it. The
     * same holds for 0x02000, 0x08000, 0x040000 and 0x080000 further down.
     */
    public static final int IS_SUPPORT_SPORTS_DISC_SPORTS       = 0x01;
    public static final int IS_SUPPORT_SPORTS_RIDING            = 0x2;
    public static final int IS_SUPPORT_SPORTS_CROSS_FIT         = 0x2;
    public static final int IS_SUPPORT_SPORTS_SHOOTING          = 0x2;
    public static final int IS_SUPPORT_SPORTS_INDOOR_WALK       = 0x2;

    /**
     * RUGBY2 shares 0x2 with RIDING, CROSS_FIT, SHOOTING and INDOOR_WALK. Which of these a true
     * result refers to depends only on which check was called.
     */
    public static final int IS_SUPPORT_SPORTS_RUGBY2       = 0x2;
    public static final int IS_SUPPORT_SPORTS_JUMP_ROPE         = 0x4;
    public static final int IS_SUPPORT_SPORTS_GOLF              = 0x4;
    public static final int IS_SUPPORT_SPORTS_FUNCTIONAL_TRAINING = 0x4;
    public static final int IS_SUPPORT_SPORTS_INDDOR_RUN        = 0x4;
    public static final int IS_SUPPORT_SPORTS_JUDO              = 0x4;

    public static final int IS_SUPPORT_SPORTS_SWIMMING    = 0x8;
    public static final int IS_SUPPORT_SPORTS_FOLK_DANCE  = 0x8;

    public static final int IS_SUPPORT_SPORTS_TRAMPOLINE  = 0x8;
    public static final int IS_SUPPORT_SPORTS_PHYSICAL_TRAINING  = 0x8;
    public static final int IS_SUPPORT_SPORTS_STRANGTH_TRAINING  = 0x8;

    /**
     * Declaration order does not follow bit order. CLIMBING is 0x80 while its neighbours are 0x8
     * and 0x10, so scan the whole list before choosing a free bit.
     */
    public static final int IS_SUPPORT_SPORTS_CLIMBING    = 0x80;
    public static final int IS_SUPPORT_SPORTS_SKATEBOARDING    = 0x10;
    public static final int IS_SUPPORT_SPORTS_STEP_TRAINING    = 0x10;
    public static final int IS_SUPPORT_SPORTS_DOWNHILL_SKIING  = 0x10;
    /**
     * 0x8000 is shared by HOCKEY, VO2MAX_TEST, WRESTLING, BOWLING and HIGHT_JUMP (written
     * 0x08000).
     */
    public static final int IS_SUPPORT_SPORTS_HOCKEY      = 0x8000;
    public static final int IS_SUPPORT_SPORTS_BADMINTON   = 0x10;
    public static final int IS_SUPPORT_SPORTS_ARCHERY  = 0x10;

    public static final int IS_SUPPORT_SPORTS_DANCE       = 0x10000;

    public static final int IS_SUPPORT_SPORTS_SIT_UP      = 0x80000;
    public static final int IS_SUPPORT_SPORTS_WAIST_TRAINING      = 0x100000;
    public static final int IS_SUPPORT_SPORTS_PLAY      = 0x100000;
    public static final int IS_SUPPORT_SPORTS_ROLLER_SKATING      = 0x100000;
    public static final int IS_SUPPORT_SPORTS_TREADMILL   = 0x100000;
    public static final int IS_SUPPORT_SPORTS_SKATING     = 0x100;
    public static final int IS_SUPPORT_SPORTS_SHUTTLECOCK = 0x100;

    public static final int IS_SUPPORT_SPORTS_ELLIPTICAL_TRAINER        = 0x40;
    public static final int IS_SUPPORT_SPORTS_HOVERBOARD  = 0x20;
    public static final int IS_SUPPORT_SPORTS_SKIING      = 0x1000;
    public static final int IS_SUPPORT_SPORTS_TABLE_TENNIS= 0x20;
    public static final int IS_SUPPORT_SPORTS_FLEXIBILITY= 0x20;
    public static final int IS_SUPPORT_SPORTS_SNOW_SPORTS = 0x20;
    /**
     * FITNESS_GAMING uses 0x200, the same bit as BOXXING, SURFING, KICKBOXING and BASKETBALL.
     */
    public static final int IS_SUPPORT_SPORTS_FITNESS_GAMING = 0x200;

    public static final int IS_SUPPORT_SPORTS_BLADING     = 0x40;
    public static final int IS_SUPPORT_SPORTS_MIXED_CARDIO = 0x40;
    public static final int IS_SUPPORT_SPORTS_TENNIS      = 0x40;
    public static final int IS_SUPPORT_SPORTS_MIND_BODY      = 0x40;

    public static final int IS_SUPPORT_SPORTS_TAI_CHI = 0x80;
    public static final int IS_SUPPORT_SPORTS_PARKOUR = 0x80;
    public static final int IS_SUPPORT_SPORTS_LATIN_DANCE = 0x80;
    public static final int IS_SUPPORT_SPORTS_CORE_TRAINING = 0x80;

    public static final int IS_SUPPORT_SPORTS_BOXXING     = 0x200;
    public static final int IS_SUPPORT_SPORTS_SURFING = 0x200;
    public static final int IS_SUPPORT_SPORTS_KICKBOXING = 0x200;
    public static final int IS_SUPPORT_SPORTS_BASKETBALL  = 0x200;


    public static final int IS_SUPPORT_SPORTS_TRAIL_RUNNING  = 0x800;
    public static final int IS_SUPPORT_SPORTS_GROUP_TRAINING  = 0x800;
    public static final int IS_SUPPORT_SPORTS_BARRE      = 0x400;
    public static final int IS_SUPPORT_SPORTS_PULL_UP    = 0x800;

    public static final int IS_SUPPORT_SPORTS_STAIRS = 0x2000;
    public static final int IS_SUPPORT_SPORTS_STREET_DANCE = 0x100;
    public static final int IS_SUPPORT_SPORTS_VO2MAX_TEST = 0x8000;
    public static final int IS_SUPPORT_SPORTS_SNOWBOARTING = 0x80000;

    public static final int IS_SUPPORT_SPORTS_KENDO = 0x1000;
    public static final int IS_SUPPORT_SPORTS_PUSH_UP    = 0x1000;

    public static final int IS_SUPPORT_SPORTS_RACQUETBALL = 0x10000;
    public static final int IS_SUPPORT_SPORTS_FENCING     = 0x10000;
    public static final int IS_SUPPORT_SPORTS_HULA_HOOP = 0x200000;
    /**
     * BUNGEE_JUMPING shares 0x10000 with DANCE, RACQUETBALL, FENCING and ROWING_MACHING.
     */
    public static final int IS_SUPPORT_SPORTS_BUNGEE_JUMPING    = 0x10000;
    public static final int IS_SUPPORT_SPORTS_ROWING_MACHING   = 0x10000;

    public static final int IS_SUPPORT_SPORTS_CURLING = 0x20000;
    public static final int IS_SUPPORT_SPORTS_LONG_JUMPING = 0x20000;
    public static final int IS_SUPPORT_SPORTS_AIR_WALKER = 0x20000;

    public static final int IS_SUPPORT_SPORTS_SPINNING    = 0x20000;

    /**
     * 0x800000 is bit 23, the highest bit any mask here uses. No check in this class tests the
     * upper byte or the sign bit of a stored word.
     */
    public static final int IS_SUPPORT_SPORTS_JUMPING_JACK    = 0x800000;
    public static final int IS_SUPPORT_SPORTS_CROSS_TRAINING    = 0x800000;
    public static final int IS_SUPPORT_SPORTS_FISHING    = 0x800000;
    public static final int IS_SUPPORT_SPORTS_PICKLEBALL    = 0x800000;

    public static final int IS_SUPPORT_SPORTS_AUSTRALIAN_FOOTBALL = 0x800;
    public static final int IS_SUPPORT_SPORTS_ROLLING = 0x4000;    //滚轴溜冰
    public static final int IS_SUPPORT_SPORTS_ROCK_CLIMBING = 0x4000;    //攀岩
    public static final int IS_SUPPORT_SPORTS_TAEKWONDO = 0x4000;       //跆拳道
    public static final int IS_SUPPORT_SPORTS_HANDBALL = 0x4000;

    public static final int IS_SUPPORT_SPORTS_SOFTBALL = 0x20000;

    public static final int IS_SUPPORT_SPORTS_PLANKING = 0x2000;    //平板支撑

    /**
     * 0x02000 equals 0x2000, so ICE_HOCKEY tests the same bit as STAIRS and PLANKING.
     */
    public static final int IS_SUPPORT_SPORTS_ICE_HOCKEY = 0x02000;
    public static final int IS_SUPPORT_SPORTS_LACROSSE = 0x02000;
    public static final int IS_SUPPORT_SPORTS_CRICKET = 0x02000;

    public static final int IS_SUPPORT_SPORTS_BOATING = 0x400000;
    public static final int IS_SUPPORT_SPORTS_DARTS = 0x400000;
    public static final int IS_SUPPORT_SPORTS_FOOTBALL = 0x400;
    public static final int IS_SUPPORT_SPORTS_WALKING = 0x100;
    public static final int IS_SUPPORT_SPORTS_AEROBICK = 0x400;
    public static final int IS_SUPPORT_SPORTS_OUTDOOR_WALK = 0x400;
    public static final int IS_SUPPORT_SPORTS_WRESTLING = 0x8000;
    public static final int IS_SUPPORT_SPORTS_BOWLING = 0x8000;
    public static final int IS_SUPPORT_SPORTS_VOLLEYBALL = 0x1000;
    public static final int IS_SUPPORT_SPORTS_HAND_CYCLING = 0x400000;


    public static final int IS_SUPPORT_SPORTS_BASEBALL = 0x800;
    public static final int IS_SUPPORT_SPORTS_DIVING = 0x100;
    public static final int IS_SUPPORT_SPORTS_KARATE = 0x200000;
    public static final int IS_SUPPORT_SPORTS_GYMNASTICS = 0x200000;

    public static final int IS_SUPPORT_SPORTS_HIKING = 0x40000;

    public static final int IS_SUPPORT_SPORTS_MARTIAL_ARTS = 0x1000;

    /**
     * PILATES is 0x1 like RUNNING, even though it is declared far from the other 0x1 masks.
     */
    public static final int IS_SUPPORT_SPORTS_PILATES = 0x1;

    public static final int IS_SUPPORT_SPORTS_AMERICAN_FOOTBALL = 0x200000;

    public static final int IS_SUPPORT_SPORTS_HORSE_RIDING = 0x20;

    public static final int IS_SUPPORT_SPORTS_SINGLE_BAR = 0x40000;

    public static final int IS_SUPPORT_SPORTS_MARATHON = 0x40000;

    /**
     * 0x040000 equals 0x40000, the bit also used by HIKING, SINGLE_BAR, MARATHON and HUNTING.
     */
    public static final int IS_SUPPORT_SPORTS_YOGA = 0x040000;

    public static final int IS_SUPPORT_SPORTS_PARALLEL_BARS = 0x080000;

    public static final int IS_SUPPORT_SPORTS_HIGHT_JUMP = 0x08000;

    public static final int IS_SUPPORT_SPORTS_SNORKELING = 0x400;

    public static final int IS_SUPPORT_SPORTS_ATHLETICS = 0x080000;

    public static final int IS_SUPPORT_SPORTS_HUNTING = 0x040000;

    public static final int IS_SUPPORT_SPORTS_COOLDOWN = 0x400000;

    /**
     * RUGBY shares 0x4000 with ROLLING, ROCK_CLIMBING, TAEKWONDO and HANDBALL.
     */
    public static final int IS_SUPPORT_SPORTS_RUGBY = 0x4000;




    /**
     * Created on the first getInstance call and then reused. Later calls get the same object
     * whatever context they pass.
     */
    private static MultipleSportsUtil instance;
    /**
     * Static and written by every constructor run, so the static checks read through the context
     * of the most recent construction. It is null until a constructor has run.
     */
    private static Context appContext;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * The constructor is public, so code can build extra instances. Each one overwrites the shared
     * static appContext used by all five checks.
     */
    public MultipleSportsUtil(Context context) {
        appContext = context;
        // MODE_PRIVATE limits the preferences file named by GlobalVariable.SettingSP to this app's
        // user ID.
        preferences = context.getSharedPreferences(GlobalVariable.SettingSP, Context.MODE_PRIVATE);
        // An Editor's changes reach the preferences only after commit() or apply() is called on
        // it.
        editor = preferences.edit();
    }

    /**
     * Whatever context reaches the first call stays referenced by the static appContext for the
     * life of the process, unless a constructor runs again.
     */
    public static MultipleSportsUtil getInstance(Context context) {
        // Because of this null check, a second call with a different context returns the first
        // instance unchanged and does not update appContext.
        if (instance == null) {
            instance = new MultipleSportsUtil(context);
        }
        return instance;
    }


    /**
     * Reads the first support word from SPUtil on every call, so no result is cached here. All
     * bits of functionType must be set. With a stored word of 0x0A, mask 0x2 gives 0x0A & 0x2 =
     * 0x2, so the result is true. Mask 0x4 gives 0, so it is false. A combined mask of 0x6 gives
     * 0x2, which is not 0x6, so it is also false.
     */
    public static boolean isBandSupportSports1(int functionType) {
        // The check takes no context parameter, so it depends on appContext having been set by a
        // constructor.
        int function = SPUtil.getInstance(appContext).getBandSupportSports1();
        boolean isSupport;
        // Comparing with functionType rather than with 0 is what makes a multi-bit mask require
        // every bit. For single-bit masks the two tests agree. A mask of 0 always passes, since
        // anything & 0 equals 0.
        if ((function & functionType) == functionType) {
            isSupport = true;
        } else {
            isSupport = false;
        }
        // Logs the result, the mask and the full stored word under the same tag used by all five
        // checks. The digit after isSupport tells the checks apart.
        Log.d("isBandLanguageDisplay", "isSupport1 =" + isSupport + ",functionType =" + functionType + ",function=" + function);
        return isSupport;
    }


    /**
     * Same all-bits test as the first check, but against the second stored word. The same 0x2 mask
     * tests a bit of a different word here, so the caller's choice of method decides which sport
     * the mask stands for.
     */
    public static boolean isBandSupportSports2(int functionType) {
        int function = SPUtil.getInstance(appContext).getBandSupportSports2();
        boolean isSupport;
        if ((function & functionType) == functionType) {
            isSupport = true;
        } else {
            isSupport = false;
        }
        Log.d("isBandLanguageDisplay", "isSupport2 =" + isSupport + ",functionType =" + functionType + ",function=" + function);
        return isSupport;
    }

    /**
     * Tests the third word. The stored value is a Java int, so a word with bit 31 set is negative,
     * but that does not affect the & test: -1 & 0x800000 = 0x800000, which gives true.
     */
    public static boolean isBandSupportSports3(int functionType) {
        int function = SPUtil.getInstance(appContext).getBandSupportSports3();
        boolean isSupport;
        if ((function & functionType) == functionType) {
            isSupport = true;
        } else {
            isSupport = false;
        }
        Log.d("isBandLanguageDisplay", "isSupport3 =" + isSupport + ",functionType =" + functionType + ",function=" + function);
        return isSupport;
    }
    /**
     * Tests the fourth word. The five checks are independent and nothing here combines them, so a
     * bit set in one word is never seen by another check.
     */
    public static boolean isBandSupportSports4(int functionType) {
        int function = SPUtil.getInstance(appContext).getBandSupportSports4();
        boolean isSupport;
        if ((function & functionType) == functionType) {
            isSupport = true;
        } else {
            isSupport = false;
        }
        Log.d("isBandLanguageDisplay", "isSupport4 =" + isSupport + ",functionType =" + functionType + ",function=" + function);
        return isSupport;
    }

    /**
     * Tests the fifth word with the same rule. With a stored word of 0, every nonzero mask returns
     * false: 0 & 0x1 = 0, which is not 0x1.
     */
    public static boolean isBandSupportSports5(int functionType) {
        int function = SPUtil.getInstance(appContext).getBandSupportSports5();
        boolean isSupport;
        if ((function & functionType) == functionType) {
            isSupport = true;
        } else {
            isSupport = false;
        }
        Log.d("isBandLanguageDisplay", "isSupport5 =" + isSupport + ",functionType =" + functionType + ",function=" + function);
        return isSupport;
    }

}
