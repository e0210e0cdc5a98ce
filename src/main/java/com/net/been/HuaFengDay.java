/*
 * Holds the daytime half of a forecast day: probabilities, hours of rain, snow, ice and
 * precipitation, cloud cover, text phrases, an icon number and nested measurement objects for
 * wind, gusts, rain, snow, ice, total liquid, irradiance and evapotranspiration. All state lives
 * in per-instance fields with plain getters and setters; no method derives one value from another
 * or validates a range. Unset float and int fields read as 0, the boolean as false and object
 * fields as null, so a reader cannot tell an absent value from a real zero.
 */
package com.net.been;

public class HuaFengDay {
    /**
     * Field names start with a capital letter, but JavaBean accessors still yield a lower-case
     * property, so getRainProbability maps to the property rainProbability while the field is
     * RainProbability.
     */
    private float RainProbability;
    private HuaFengWind Wind;
    private float SnowProbability;
    private HuaFengSnow Snow;
    private HuaFengTotalLiquid TotalLiquid;
    private String ShortPhrase;
    private HuaFengIce Ice;
    private float HoursOfRain;
    private float HoursOfIce;
    private HuaFengSolarIrradiance SolarIrradiance;
    private HuaFengRain Rain;
    /**
     * PrecipitationProbability is stored separately from the rain, snow, ice and thunderstorm
     * probabilities and is not computed from them.
     */
    private float PrecipitationProbability;
    /**
     * HasPrecipitation is set on its own; nothing ties it to PrecipitationProbability or
     * HoursOfPrecipitation, so it can be false while those are above zero.
     */
    private boolean HasPrecipitation;
    private float ThunderstormProbability;
    private float IceProbability;
    private HuaFengEvapotranspiration Evapotranspiration;
    private String IconPhrase;
    private float CloudCover;
    private String LongPhrase;
    private HuaFengLocalSource LocalSource;
    /**
     * Icon is a plain int code, and IconPhrase is its separate text; changing one leaves the other
     * as it was.
     */
    private int Icon;
    private HuaFengWindGust WindGust;
    private float HoursOfSnow;
    /**
     * HoursOfPrecipitation is independent of HoursOfRain, HoursOfSnow and HoursOfIce; it is not
     * their sum.
     */
    private float HoursOfPrecipitation;


    public float getRainProbability() {
        return RainProbability;
    }

    public void setRainProbability(float rainProbability) {
        RainProbability = rainProbability;
    }

    public HuaFengWind getWind() {
        return Wind;
    }

    /**
     * Stores the reference as given, so later changes to that HuaFengWind object show up here;
     * passing null clears the wind.
     */
    public void setWind(HuaFengWind wind) {
        this.Wind = wind;
    }

    public float getSnowProbability() {
        return SnowProbability;
    }

    public void setSnowProbability(float snowProbability) {
        SnowProbability = snowProbability;
    }

    public HuaFengSnow getSnow() {
        return Snow;
    }

    public void setSnow(HuaFengSnow snow) {
        Snow = snow;
    }

    public HuaFengTotalLiquid getTotalLiquid() {
        return TotalLiquid;
    }

    public void setTotalLiquid(HuaFengTotalLiquid totalLiquid) {
        TotalLiquid = totalLiquid;
    }

    public String getShortPhrase() {
        return ShortPhrase;
    }

    public void setShortPhrase(String shortPhrase) {
        ShortPhrase = shortPhrase;
    }

    public HuaFengIce getIce() {
        return Ice;
    }

    public void setIce(HuaFengIce ice) {
        Ice = ice;
    }

    public float getHoursOfRain() {
        return HoursOfRain;
    }

    public void setHoursOfRain(float hoursOfRain) {
        HoursOfRain = hoursOfRain;
    }

    public float getHoursOfIce() {
        return HoursOfIce;
    }

    public void setHoursOfIce(float hoursOfIce) {
        HoursOfIce = hoursOfIce;
    }

    public HuaFengSolarIrradiance getSolarIrradiance() {
        return SolarIrradiance;
    }

    public void setSolarIrradiance(HuaFengSolarIrradiance solarIrradiance) {
        SolarIrradiance = solarIrradiance;
    }

    public HuaFengRain getRain() {
        return Rain;
    }

    public void setRain(HuaFengRain rain) {
        Rain = rain;
    }

    public float getPrecipitationProbability() {
        return PrecipitationProbability;
    }

    public void setPrecipitationProbability(float precipitationProbability) {
        PrecipitationProbability = precipitationProbability;
    }

    /**
     * This boolean getter uses the is prefix, which gives the bean property name hasPrecipitation.
     */
    public boolean isHasPrecipitation() {
        return HasPrecipitation;
    }

    public void setHasPrecipitation(boolean hasPrecipitation) {
        HasPrecipitation = hasPrecipitation;
    }

    public float getThunderstormProbability() {
        return ThunderstormProbability;
    }

    public void setThunderstormProbability(float thunderstormProbability) {
        ThunderstormProbability = thunderstormProbability;
    }

    public float getIceProbability() {
        return IceProbability;
    }

    public void setIceProbability(float iceProbability) {
        IceProbability = iceProbability;
    }

    public HuaFengEvapotranspiration getEvapotranspiration() {
        return Evapotranspiration;
    }

    public void setEvapotranspiration(HuaFengEvapotranspiration evapotranspiration) {
        Evapotranspiration = evapotranspiration;
    }

    public String getIconPhrase() {
        return IconPhrase;
    }

    public void setIconPhrase(String iconPhrase) {
        IconPhrase = iconPhrase;
    }

    public float getCloudCover() {
        return CloudCover;
    }

    public void setCloudCover(float cloudCover) {
        CloudCover = cloudCover;
    }

    public String getLongPhrase() {
        return LongPhrase;
    }

    public void setLongPhrase(String longPhrase) {
        LongPhrase = longPhrase;
    }

    public HuaFengLocalSource getLocalSource() {
        return LocalSource;
    }

    public void setLocalSource(HuaFengLocalSource localSource) {
        LocalSource = localSource;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public HuaFengWindGust getWindGust() {
        return WindGust;
    }

    public void setWindGust(HuaFengWindGust windGust) {
        WindGust = windGust;
    }

    public float getHoursOfSnow() {
        return HoursOfSnow;
    }

    public void setHoursOfSnow(float hoursOfSnow) {
        HoursOfSnow = hoursOfSnow;
    }

    public float getHoursOfPrecipitation() {
        return HoursOfPrecipitation;
    }

    public void setHoursOfPrecipitation(float hoursOfPrecipitation) {
        HoursOfPrecipitation = hoursOfPrecipitation;
    }
}
