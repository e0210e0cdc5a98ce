/*
 * Sets up one database session that owns a data-access object for each of 37 stored entity types,
 * all sharing the single Database passed to the constructor. The constructor works through each
 * type in a fixed order. It copies that type's DaoConfig out of the supplied map, gives the copy
 * an identity scope of the requested kind, builds the DAO around the copy and this session, and
 * registers the DAO under its entity class so the base session's generic methods can find it.
 * clear() later empties every one of those scopes, and the getters return the same DAO instances
 * for the whole life of the session.
 */
package com.greendao.gen;

import com.common.lib.green_db.E03_db.E03Alarm;
import com.common.lib.green_db.E03_db.E03PushSwitchState;
import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.dial.DialDataCache;
import com.common.lib.green_db.dial707.Dial707;
import com.common.lib.green_db.env.EnvTemplateDataCache;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.habit.HabitRecordCache;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.motion_hr.MotionHrCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.ori_gps.OriginalGps;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.shared_multi.SharedMulti;
import com.common.lib.green_db.shared_oxygen.SharedOxygenCache;
import com.common.lib.green_db.shared_rate.SharedHeartCache;
import com.common.lib.green_db.shared_sleep.SharedSleepCache;
import com.common.lib.green_db.shared_sport.SharedSportCache;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.temp.temp_body.TempBodyDataCache;
import com.common.lib.green_db.temp.temp_env.TempEnvDataCache;
import com.common.lib.green_db.temp.temp_gps.TempGpsDataCache;
import com.common.lib.green_db.temp.temp_motion.TempMotionHeartData;
import com.common.lib.green_db.temp.temp_multi.TempMulti;
import com.common.lib.green_db.temp.temp_pace_data.TempStepPaceDataCache;
import com.common.lib.green_db.temp.temp_score.TempSleepScore;
import com.common.lib.green_db.temp.temp_sleep.TempSleepData;
import com.common.lib.green_db.temp.temp_step_freq.TempStepFreqDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {


    /**
     * Per-entity configuration copies owned by this session. Each one carries the table metadata
     * its DAO works from and, once the constructor has run, this session's own identity scope.
     * They are kept as fields, and not only handed to the DAOs, because clear() must reach every
     * scope again later.
     */
    private final DaoConfig e03AlarmDaoConfig;
    private final DaoConfig e03PushSwitchStateDaoConfig;
    private final DaoConfig bodyDataCacheDaoConfig;
    private final DaoConfig dial707DaoConfig;
    private final DaoConfig dialDataCacheDaoConfig;
    private final DaoConfig envTemplateDataCacheDaoConfig;
    private final DaoConfig stepFreqDataCacheDaoConfig;
    private final DaoConfig gpsDataCacheDaoConfig;
    private final DaoConfig habitRecordCacheDaoConfig;
    private final DaoConfig heartDataCacheDaoConfig;
    private final DaoConfig motionHrCacheDaoConfig;
    private final DaoConfig multiDataCacheDaoConfig;
    private final DaoConfig originalGpsDaoConfig;
    private final DaoConfig bloodOxygenCacheDaoConfig;
    private final DaoConfig stepPaceDataCacheDaoConfig;
    private final DaoConfig pressDataCacheDaoConfig;
    private final DaoConfig restingRateCacheDaoConfig;
    private final DaoConfig sharedTokenDaoConfig;
    private final DaoConfig sharedMultiDaoConfig;
    private final DaoConfig sharedOxygenCacheDaoConfig;
    private final DaoConfig sharedHeartCacheDaoConfig;
    private final DaoConfig sharedSleepCacheDaoConfig;
    private final DaoConfig sharedSportCacheDaoConfig;
    private final DaoConfig sleepDataCacheDaoConfig;
    private final DaoConfig sleepScoreCacheDaoConfig;
    private final DaoConfig sportDataCacheDaoConfig;
    private final DaoConfig tempBodyDataCacheDaoConfig;
    private final DaoConfig tempEnvDataCacheDaoConfig;
    private final DaoConfig tempGpsDataCacheDaoConfig;
    private final DaoConfig tempMotionHeartDataDaoConfig;
    private final DaoConfig tempMultiDaoConfig;
    private final DaoConfig tempStepPaceDataCacheDaoConfig;
    private final DaoConfig tempSleepScoreDaoConfig;
    private final DaoConfig tempSleepDataDaoConfig;
    private final DaoConfig tempStepFreqDataCacheDaoConfig;
    private final DaoConfig personDaoConfig;
    /**
     * Last of the 37 configs. A new entity type needs its own field here, a clone-and-init pair, a
     * DAO, a registerDao call, a clearIdentityScope line and a getter. Any step left out is
     * skipped for that type; for example, without its line in clear() its cached entities would
     * stay in place.
     */
    private final DaoConfig weightDataCacheDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and never replaced because the
     * fields are final. Every caller going through this session therefore shares the same DAO and,
     * through its config, the same identity scope.
     */
    private final E03AlarmDao e03AlarmDao;
    private final E03PushSwitchStateDao e03PushSwitchStateDao;
    private final BodyDataCacheDao bodyDataCacheDao;
    private final Dial707Dao dial707Dao;
    private final DialDataCacheDao dialDataCacheDao;
    private final EnvTemplateDataCacheDao envTemplateDataCacheDao;
    private final StepFreqDataCacheDao stepFreqDataCacheDao;
    private final GpsDataCacheDao gpsDataCacheDao;
    private final HabitRecordCacheDao habitRecordCacheDao;
    private final HeartDataCacheDao heartDataCacheDao;
    private final MotionHrCacheDao motionHrCacheDao;
    private final MultiDataCacheDao multiDataCacheDao;
    private final OriginalGpsDao originalGpsDao;
    private final BloodOxygenCacheDao bloodOxygenCacheDao;
    private final StepPaceDataCacheDao stepPaceDataCacheDao;
    private final PressDataCacheDao pressDataCacheDao;
    private final RestingRateCacheDao restingRateCacheDao;
    private final SharedTokenDao sharedTokenDao;
    private final SharedMultiDao sharedMultiDao;
    private final SharedOxygenCacheDao sharedOxygenCacheDao;
    private final SharedHeartCacheDao sharedHeartCacheDao;
    private final SharedSleepCacheDao sharedSleepCacheDao;
    private final SharedSportCacheDao sharedSportCacheDao;
    private final SleepDataCacheDao sleepDataCacheDao;
    private final SleepScoreCacheDao sleepScoreCacheDao;
    private final SportDataCacheDao sportDataCacheDao;
    private final TempBodyDataCacheDao tempBodyDataCacheDao;
    private final TempEnvDataCacheDao tempEnvDataCacheDao;
    private final TempGpsDataCacheDao tempGpsDataCacheDao;
    private final TempMotionHeartDataDao tempMotionHeartDataDao;
    private final TempMultiDao tempMultiDao;
    private final TempStepPaceDataCacheDao tempStepPaceDataCacheDao;
    private final TempSleepScoreDao tempSleepScoreDao;
    private final TempSleepDataDao tempSleepDataDao;
    private final TempStepFreqDataCacheDao tempStepFreqDataCacheDao;
    private final PersonDao personDao;
    private final WeightDataCacheDao weightDataCacheDao;

    /**
     * db is the database every DAO of this session reads and writes. type chooses whether loaded
     * entities are cached by primary key (IdentityScopeType.Session) or not cached at all
     * (IdentityScopeType.None). daoConfigMap must hold a base config for every DAO class used
     * below. The work runs in three passes (configs, then DAOs, then registrations) because each
     * DAO constructor needs its finished config, and registerDao needs the built DAO.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        // Java requires the superclass constructor to run first. It keeps db in the base session,
        // where the generic session methods reach it for their queries.
        super(db);

        // Map.get returns null when E03AlarmDao.class has no entry, and calling clone on that null
        // throws NullPointerException. So a map missing any one of the 37 DAO classes stops the
        // session from being built at all. The clone gives this session a separate DaoConfig, so
        // the scope set up on the next line belongs to the copy and not to the map's shared entry.
        e03AlarmDaoConfig = daoConfigMap.get(E03AlarmDao.class).clone();
        // With IdentityScopeType.Session this attaches a cache keyed by primary key, so loading
        // the same E03Alarm row twice in this session yields one object. With
        // IdentityScopeType.None the copy gets no scope, and each load builds a fresh object.
        e03AlarmDaoConfig.initIdentityScope(type);

        // Because every type is cloned before initIdentityScope, two sessions built from the same
        // map keep separate caches. A row loaded in one session gives a different object from the
        // same row loaded in the other, and clearing one session leaves the other's cache
        // untouched.
        e03PushSwitchStateDaoConfig = daoConfigMap.get(E03PushSwitchStateDao.class).clone();
        e03PushSwitchStateDaoConfig.initIdentityScope(type);

        bodyDataCacheDaoConfig = daoConfigMap.get(BodyDataCacheDao.class).clone();
        bodyDataCacheDaoConfig.initIdentityScope(type);

        dial707DaoConfig = daoConfigMap.get(Dial707Dao.class).clone();
        dial707DaoConfig.initIdentityScope(type);

        dialDataCacheDaoConfig = daoConfigMap.get(DialDataCacheDao.class).clone();
        dialDataCacheDaoConfig.initIdentityScope(type);

        envTemplateDataCacheDaoConfig = daoConfigMap.get(EnvTemplateDataCacheDao.class).clone();
        envTemplateDataCacheDaoConfig.initIdentityScope(type);

        stepFreqDataCacheDaoConfig = daoConfigMap.get(StepFreqDataCacheDao.class).clone();
        stepFreqDataCacheDaoConfig.initIdentityScope(type);

        gpsDataCacheDaoConfig = daoConfigMap.get(GpsDataCacheDao.class).clone();
        gpsDataCacheDaoConfig.initIdentityScope(type);

        habitRecordCacheDaoConfig = daoConfigMap.get(HabitRecordCacheDao.class).clone();
        habitRecordCacheDaoConfig.initIdentityScope(type);

        heartDataCacheDaoConfig = daoConfigMap.get(HeartDataCacheDao.class).clone();
        heartDataCacheDaoConfig.initIdentityScope(type);

        motionHrCacheDaoConfig = daoConfigMap.get(MotionHrCacheDao.class).clone();
        motionHrCacheDaoConfig.initIdentityScope(type);

        multiDataCacheDaoConfig = daoConfigMap.get(MultiDataCacheDao.class).clone();
        multiDataCacheDaoConfig.initIdentityScope(type);

        originalGpsDaoConfig = daoConfigMap.get(OriginalGpsDao.class).clone();
        originalGpsDaoConfig.initIdentityScope(type);

        bloodOxygenCacheDaoConfig = daoConfigMap.get(BloodOxygenCacheDao.class).clone();
        bloodOxygenCacheDaoConfig.initIdentityScope(type);

        stepPaceDataCacheDaoConfig = daoConfigMap.get(StepPaceDataCacheDao.class).clone();
        stepPaceDataCacheDaoConfig.initIdentityScope(type);

        pressDataCacheDaoConfig = daoConfigMap.get(PressDataCacheDao.class).clone();
        pressDataCacheDaoConfig.initIdentityScope(type);

        restingRateCacheDaoConfig = daoConfigMap.get(RestingRateCacheDao.class).clone();
        restingRateCacheDaoConfig.initIdentityScope(type);

        sharedTokenDaoConfig = daoConfigMap.get(SharedTokenDao.class).clone();
        sharedTokenDaoConfig.initIdentityScope(type);

        sharedMultiDaoConfig = daoConfigMap.get(SharedMultiDao.class).clone();
        sharedMultiDaoConfig.initIdentityScope(type);

        sharedOxygenCacheDaoConfig = daoConfigMap.get(SharedOxygenCacheDao.class).clone();
        sharedOxygenCacheDaoConfig.initIdentityScope(type);

        sharedHeartCacheDaoConfig = daoConfigMap.get(SharedHeartCacheDao.class).clone();
        sharedHeartCacheDaoConfig.initIdentityScope(type);

        sharedSleepCacheDaoConfig = daoConfigMap.get(SharedSleepCacheDao.class).clone();
        sharedSleepCacheDaoConfig.initIdentityScope(type);

        sharedSportCacheDaoConfig = daoConfigMap.get(SharedSportCacheDao.class).clone();
        sharedSportCacheDaoConfig.initIdentityScope(type);

        sleepDataCacheDaoConfig = daoConfigMap.get(SleepDataCacheDao.class).clone();
        sleepDataCacheDaoConfig.initIdentityScope(type);

        sleepScoreCacheDaoConfig = daoConfigMap.get(SleepScoreCacheDao.class).clone();
        sleepScoreCacheDaoConfig.initIdentityScope(type);

        sportDataCacheDaoConfig = daoConfigMap.get(SportDataCacheDao.class).clone();
        sportDataCacheDaoConfig.initIdentityScope(type);

        tempBodyDataCacheDaoConfig = daoConfigMap.get(TempBodyDataCacheDao.class).clone();
        tempBodyDataCacheDaoConfig.initIdentityScope(type);

        tempEnvDataCacheDaoConfig = daoConfigMap.get(TempEnvDataCacheDao.class).clone();
        tempEnvDataCacheDaoConfig.initIdentityScope(type);

        tempGpsDataCacheDaoConfig = daoConfigMap.get(TempGpsDataCacheDao.class).clone();
        tempGpsDataCacheDaoConfig.initIdentityScope(type);

        tempMotionHeartDataDaoConfig = daoConfigMap.get(TempMotionHeartDataDao.class).clone();
        tempMotionHeartDataDaoConfig.initIdentityScope(type);

        tempMultiDaoConfig = daoConfigMap.get(TempMultiDao.class).clone();
        tempMultiDaoConfig.initIdentityScope(type);

        tempStepPaceDataCacheDaoConfig = daoConfigMap.get(TempStepPaceDataCacheDao.class).clone();
        tempStepPaceDataCacheDaoConfig.initIdentityScope(type);

        tempSleepScoreDaoConfig = daoConfigMap.get(TempSleepScoreDao.class).clone();
        tempSleepScoreDaoConfig.initIdentityScope(type);

        tempSleepDataDaoConfig = daoConfigMap.get(TempSleepDataDao.class).clone();
        tempSleepDataDaoConfig.initIdentityScope(type);

        tempStepFreqDataCacheDaoConfig = daoConfigMap.get(TempStepFreqDataCacheDao.class).clone();
        tempStepFreqDataCacheDaoConfig.initIdentityScope(type);

        // The pairs are independent of one another, so their relative order carries no meaning.
        // What matters is that each pair finishes before its DAO is constructed in the next block.
        personDaoConfig = daoConfigMap.get(PersonDao.class).clone();
        personDaoConfig.initIdentityScope(type);

        // Last clone-and-init pair. From here on every one of the 37 configs has its scope
        // settled, which the DAO constructors below rely on.
        weightDataCacheDaoConfig = daoConfigMap.get(WeightDataCacheDao.class).clone();
        weightDataCacheDaoConfig.initIdentityScope(type);

        // Each DAO receives the config of its own type plus this session, so it holds a reference
        // back to the session that made it. The config and the DAO class must match by entity
        // type, because the config supplies the table metadata the DAO queries with.
        e03AlarmDao = new E03AlarmDao(e03AlarmDaoConfig, this);
        e03PushSwitchStateDao = new E03PushSwitchStateDao(e03PushSwitchStateDaoConfig, this);
        bodyDataCacheDao = new BodyDataCacheDao(bodyDataCacheDaoConfig, this);
        dial707Dao = new Dial707Dao(dial707DaoConfig, this);
        dialDataCacheDao = new DialDataCacheDao(dialDataCacheDaoConfig, this);
        envTemplateDataCacheDao = new EnvTemplateDataCacheDao(envTemplateDataCacheDaoConfig, this);
        stepFreqDataCacheDao = new StepFreqDataCacheDao(stepFreqDataCacheDaoConfig, this);
        gpsDataCacheDao = new GpsDataCacheDao(gpsDataCacheDaoConfig, this);
        habitRecordCacheDao = new HabitRecordCacheDao(habitRecordCacheDaoConfig, this);
        heartDataCacheDao = new HeartDataCacheDao(heartDataCacheDaoConfig, this);
        motionHrCacheDao = new MotionHrCacheDao(motionHrCacheDaoConfig, this);
        multiDataCacheDao = new MultiDataCacheDao(multiDataCacheDaoConfig, this);
        originalGpsDao = new OriginalGpsDao(originalGpsDaoConfig, this);
        bloodOxygenCacheDao = new BloodOxygenCacheDao(bloodOxygenCacheDaoConfig, this);
        stepPaceDataCacheDao = new StepPaceDataCacheDao(stepPaceDataCacheDaoConfig, this);
        pressDataCacheDao = new PressDataCacheDao(pressDataCacheDaoConfig, this);
        restingRateCacheDao = new RestingRateCacheDao(restingRateCacheDaoConfig, this);
        sharedTokenDao = new SharedTokenDao(sharedTokenDaoConfig, this);
        sharedMultiDao = new SharedMultiDao(sharedMultiDaoConfig, this);
        sharedOxygenCacheDao = new SharedOxygenCacheDao(sharedOxygenCacheDaoConfig, this);
        sharedHeartCacheDao = new SharedHeartCacheDao(sharedHeartCacheDaoConfig, this);
        sharedSleepCacheDao = new SharedSleepCacheDao(sharedSleepCacheDaoConfig, this);
        sharedSportCacheDao = new SharedSportCacheDao(sharedSportCacheDaoConfig, this);
        sleepDataCacheDao = new SleepDataCacheDao(sleepDataCacheDaoConfig, this);
        sleepScoreCacheDao = new SleepScoreCacheDao(sleepScoreCacheDaoConfig, this);
        sportDataCacheDao = new SportDataCacheDao(sportDataCacheDaoConfig, this);
        tempBodyDataCacheDao = new TempBodyDataCacheDao(tempBodyDataCacheDaoConfig, this);
        tempEnvDataCacheDao = new TempEnvDataCacheDao(tempEnvDataCacheDaoConfig, this);
        tempGpsDataCacheDao = new TempGpsDataCacheDao(tempGpsDataCacheDaoConfig, this);
        tempMotionHeartDataDao = new TempMotionHeartDataDao(tempMotionHeartDataDaoConfig, this);
        tempMultiDao = new TempMultiDao(tempMultiDaoConfig, this);
        tempStepPaceDataCacheDao = new TempStepPaceDataCacheDao(tempStepPaceDataCacheDaoConfig, this);
        tempSleepScoreDao = new TempSleepScoreDao(tempSleepScoreDaoConfig, this);
        tempSleepDataDao = new TempSleepDataDao(tempSleepDataDaoConfig, this);
        tempStepFreqDataCacheDao = new TempStepFreqDataCacheDao(tempStepFreqDataCacheDaoConfig, this);
        personDao = new PersonDao(personDaoConfig, this);
        // The DAO fields are final, so Java requires each to be assigned exactly once in this
        // constructor. Dropping one of these lines is a compile error rather than a null found at
        // run time.
        weightDataCacheDao = new WeightDataCacheDao(weightDataCacheDaoConfig, this);

        // Registration fills the base session's map from entity class to DAO. Generic session
        // calls such as insert(entity) or load(Class, key) look the DAO up there by the entity's
        // class, so an entity class never registered cannot be used through them. The class given
        // must be the entity the DAO handles, as with E03Alarm for E03AlarmDao here.
        registerDao(E03Alarm.class, e03AlarmDao);
        registerDao(E03PushSwitchState.class, e03PushSwitchStateDao);
        registerDao(BodyDataCache.class, bodyDataCacheDao);
        registerDao(Dial707.class, dial707Dao);
        registerDao(DialDataCache.class, dialDataCacheDao);
        registerDao(EnvTemplateDataCache.class, envTemplateDataCacheDao);
        registerDao(StepFreqDataCache.class, stepFreqDataCacheDao);
        registerDao(GpsDataCache.class, gpsDataCacheDao);
        registerDao(HabitRecordCache.class, habitRecordCacheDao);
        registerDao(HeartDataCache.class, heartDataCacheDao);
        registerDao(MotionHrCache.class, motionHrCacheDao);
        registerDao(MultiDataCache.class, multiDataCacheDao);
        registerDao(OriginalGps.class, originalGpsDao);
        registerDao(BloodOxygenCache.class, bloodOxygenCacheDao);
        registerDao(StepPaceDataCache.class, stepPaceDataCacheDao);
        registerDao(PressDataCache.class, pressDataCacheDao);
        registerDao(RestingRateCache.class, restingRateCacheDao);
        registerDao(SharedToken.class, sharedTokenDao);
        registerDao(SharedMulti.class, sharedMultiDao);
        registerDao(SharedOxygenCache.class, sharedOxygenCacheDao);
        registerDao(SharedHeartCache.class, sharedHeartCacheDao);
        registerDao(SharedSleepCache.class, sharedSleepCacheDao);
        registerDao(SharedSportCache.class, sharedSportCacheDao);
        registerDao(SleepDataCache.class, sleepDataCacheDao);
        registerDao(SleepScoreCache.class, sleepScoreCacheDao);
        registerDao(SportDataCache.class, sportDataCacheDao);
        registerDao(TempBodyDataCache.class, tempBodyDataCacheDao);
        registerDao(TempEnvDataCache.class, tempEnvDataCacheDao);
        registerDao(TempGpsDataCache.class, tempGpsDataCacheDao);
        registerDao(TempMotionHeartData.class, tempMotionHeartDataDao);
        registerDao(TempMulti.class, tempMultiDao);
        registerDao(TempStepPaceDataCache.class, tempStepPaceDataCacheDao);
        registerDao(TempSleepScore.class, tempSleepScoreDao);
        registerDao(TempSleepData.class, tempSleepDataDao);
        registerDao(TempStepFreqDataCache.class, tempStepFreqDataCacheDao);
        registerDao(Person.class, personDao);
        // Last registration. After it, all 37 entity classes resolve to their DAOs through the
        // base session, matching the 37 configs and 37 DAO fields above one for one.
        registerDao(WeightDataCache.class, weightDataCacheDao);
    }
    
    /**
     * Empties the identity scope of each of the 37 configs, so entities cached so far are dropped
     * and the next load of any key reads the row from the database again. Objects handed out
     * earlier remain usable, but later loads of the same key return new objects rather than those.
     * When the session was built with IdentityScopeType.None there is no scope to empty, and each
     * call finds nothing to do.
     */
    public void clear() {
        // Each call touches only its own config's cache and none reads another, so the order of
        // these lines has no effect on the result.
        e03AlarmDaoConfig.clearIdentityScope();
        e03PushSwitchStateDaoConfig.clearIdentityScope();
        bodyDataCacheDaoConfig.clearIdentityScope();
        dial707DaoConfig.clearIdentityScope();
        dialDataCacheDaoConfig.clearIdentityScope();
        envTemplateDataCacheDaoConfig.clearIdentityScope();
        stepFreqDataCacheDaoConfig.clearIdentityScope();
        gpsDataCacheDaoConfig.clearIdentityScope();
        habitRecordCacheDaoConfig.clearIdentityScope();
        heartDataCacheDaoConfig.clearIdentityScope();
        motionHrCacheDaoConfig.clearIdentityScope();
        multiDataCacheDaoConfig.clearIdentityScope();
        originalGpsDaoConfig.clearIdentityScope();
        bloodOxygenCacheDaoConfig.clearIdentityScope();
        stepPaceDataCacheDaoConfig.clearIdentityScope();
        pressDataCacheDaoConfig.clearIdentityScope();
        restingRateCacheDaoConfig.clearIdentityScope();
        sharedTokenDaoConfig.clearIdentityScope();
        sharedMultiDaoConfig.clearIdentityScope();
        sharedOxygenCacheDaoConfig.clearIdentityScope();
        sharedHeartCacheDaoConfig.clearIdentityScope();
        sharedSleepCacheDaoConfig.clearIdentityScope();
        sharedSportCacheDaoConfig.clearIdentityScope();
        sleepDataCacheDaoConfig.clearIdentityScope();
        sleepScoreCacheDaoConfig.clearIdentityScope();
        sportDataCacheDaoConfig.clearIdentityScope();
        tempBodyDataCacheDaoConfig.clearIdentityScope();
        tempEnvDataCacheDaoConfig.clearIdentityScope();
        tempGpsDataCacheDaoConfig.clearIdentityScope();
        tempMotionHeartDataDaoConfig.clearIdentityScope();
        tempMultiDaoConfig.clearIdentityScope();
        tempStepPaceDataCacheDaoConfig.clearIdentityScope();
        tempSleepScoreDaoConfig.clearIdentityScope();
        tempSleepDataDaoConfig.clearIdentityScope();
        tempStepFreqDataCacheDaoConfig.clearIdentityScope();
        // Person and weight caches are dropped along with the rest. No type is kept, so a caller
        // wanting to keep one type's cached objects cannot use this method.
        personDaoConfig.clearIdentityScope();
        weightDataCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor rather than making a new one. Repeated calls,
     * here and in every getter below, therefore share one DAO and the identity scope behind it.
     */
    public E03AlarmDao getE03AlarmDao() {
        return e03AlarmDao;
    }

    public E03PushSwitchStateDao getE03PushSwitchStateDao() {
        return e03PushSwitchStateDao;
    }

    public BodyDataCacheDao getBodyDataCacheDao() {
        return bodyDataCacheDao;
    }

    public Dial707Dao getDial707Dao() {
        return dial707Dao;
    }

    public DialDataCacheDao getDialDataCacheDao() {
        return dialDataCacheDao;
    }

    public EnvTemplateDataCacheDao getEnvTemplateDataCacheDao() {
        return envTemplateDataCacheDao;
    }

    public StepFreqDataCacheDao getStepFreqDataCacheDao() {
        return stepFreqDataCacheDao;
    }

    public GpsDataCacheDao getGpsDataCacheDao() {
        return gpsDataCacheDao;
    }

    public HabitRecordCacheDao getHabitRecordCacheDao() {
        return habitRecordCacheDao;
    }

    public HeartDataCacheDao getHeartDataCacheDao() {
        return heartDataCacheDao;
    }

    public MotionHrCacheDao getMotionHrCacheDao() {
        return motionHrCacheDao;
    }

    public MultiDataCacheDao getMultiDataCacheDao() {
        return multiDataCacheDao;
    }

    public OriginalGpsDao getOriginalGpsDao() {
        return originalGpsDao;
    }

    public BloodOxygenCacheDao getBloodOxygenCacheDao() {
        return bloodOxygenCacheDao;
    }

    public StepPaceDataCacheDao getStepPaceDataCacheDao() {
        return stepPaceDataCacheDao;
    }

    public PressDataCacheDao getPressDataCacheDao() {
        return pressDataCacheDao;
    }

    public RestingRateCacheDao getRestingRateCacheDao() {
        return restingRateCacheDao;
    }

    /**
     * Like the other getters this does no lookup in the registration map. It reads the field
     * directly, so it works for this type even without going through the session's generic
     * methods.
     */
    public SharedTokenDao getSharedTokenDao() {
        return sharedTokenDao;
    }

    public SharedMultiDao getSharedMultiDao() {
        return sharedMultiDao;
    }

    public SharedOxygenCacheDao getSharedOxygenCacheDao() {
        return sharedOxygenCacheDao;
    }

    public SharedHeartCacheDao getSharedHeartCacheDao() {
        return sharedHeartCacheDao;
    }

    public SharedSleepCacheDao getSharedSleepCacheDao() {
        return sharedSleepCacheDao;
    }

    public SharedSportCacheDao getSharedSportCacheDao() {
        return sharedSportCacheDao;
    }

    public SleepDataCacheDao getSleepDataCacheDao() {
        return sleepDataCacheDao;
    }

    public SleepScoreCacheDao getSleepScoreCacheDao() {
        return sleepScoreCacheDao;
    }

    public SportDataCacheDao getSportDataCacheDao() {
        return sportDataCacheDao;
    }

    public TempBodyDataCacheDao getTempBodyDataCacheDao() {
        return tempBodyDataCacheDao;
    }

    public TempEnvDataCacheDao getTempEnvDataCacheDao() {
        return tempEnvDataCacheDao;
    }

    public TempGpsDataCacheDao getTempGpsDataCacheDao() {
        return tempGpsDataCacheDao;
    }

    public TempMotionHeartDataDao getTempMotionHeartDataDao() {
        return tempMotionHeartDataDao;
    }

    public TempMultiDao getTempMultiDao() {
        return tempMultiDao;
    }

    public TempStepPaceDataCacheDao getTempStepPaceDataCacheDao() {
        return tempStepPaceDataCacheDao;
    }

    public TempSleepScoreDao getTempSleepScoreDao() {
        return tempSleepScoreDao;
    }

    public TempSleepDataDao getTempSleepDataDao() {
        return tempSleepDataDao;
    }

    public TempStepFreqDataCacheDao getTempStepFreqDataCacheDao() {
        return tempStepFreqDataCacheDao;
    }

    public PersonDao getPersonDao() {
        return personDao;
    }

    /**
     * Last getter. Like the others it never returns null once the constructor has finished,
     * because every DAO field is assigned a newly built object there and final fields cannot be
     * reassigned.
     */
    public WeightDataCacheDao getWeightDataCacheDao() {
        return weightDataCacheDao;
    }

}
