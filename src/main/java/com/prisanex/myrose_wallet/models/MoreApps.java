/*
 * A plain mutable record of app settings: a numeric id plus string values for a name, two banner
 * slots, two full-screen slots, a link, a version, a rate, a more-apps value and two spare values.
 * An object starts from the empty constructor and is filled through the setters, then read back
 * through the matching getters. No validation or defaults are applied, so any string not set stays
 * null and id stays 0.
 */
package com.prisanex.myrose_wallet.models;

public class MoreApps {

    /**
     * Fields are package-private, so classes in this package can read or write them directly
     * without going through the accessors.
     */
    int id;
    String appName;
    String bannerAdd_1;
    String bannerAdd_2;
    String fullScreen_1;
    String fullScreen_2;
    String appLink;
    String appVersion;
    String appRate;
    String moreApps;
    String appOther1;
    String appOther2;

    /**
     * Leaves every field at its default value, so callers must use the setters before reading
     * meaningful data.
     */
    public MoreApps() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBannerAdd_1() {
        return bannerAdd_1;
    }

    public void setBannerAdd_1(String bannerAdd_1) {
        this.bannerAdd_1 = bannerAdd_1;
    }

    public String getBannerAdd_2() {
        return bannerAdd_2;
    }

    public void setBannerAdd_2(String bannerAdd_2) {
        this.bannerAdd_2 = bannerAdd_2;
    }

    public String getFullScreen_1() {
        return fullScreen_1;
    }

    public void setFullScreen_1(String fullScreen_1) {
        this.fullScreen_1 = fullScreen_1;
    }

    public String getFullScreen_2() {
        return fullScreen_2;
    }

    public void setFullScreen_2(String fullScreen_2) {
        this.fullScreen_2 = fullScreen_2;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppRate() {
        return appRate;
    }

    public void setAppRate(String appRate) {
        this.appRate = appRate;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public String getAppOther1() {
        return appOther1;
    }

    public void setAppOther1(String appOther1) {
        this.appOther1 = appOther1;
    }

    public String getAppOther2() {
        return appOther2;
    }

    /**
     * Stores the reference exactly as given, including null.
     */
    public void setAppOther2(String appOther2) {
        this.appOther2 = appOther2;
    }
}
