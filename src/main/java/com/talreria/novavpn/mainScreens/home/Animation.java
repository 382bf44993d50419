/*
 * Holds one Lottie animation's JSON asset path, its image asset folder, its playback speed and a
 * repeat flag. The cosmonaut animation enum builds these, and the animator reads them when it
 * loads a view.
 */
package com.talreria.novavpn.mainScreens.home;

public class Animation {
    public static final String Start = "Start";
    public static final String Intro = "Intro";
    public static final String Flight = "Flight";
    public static final String End = "End";
    public static final String Error = "Error";
    public static final String Float = "Float";
    public static final String Sputnik = "Sputnik";

    private String jsonPath;
    private String imagesPath;
    private int speed;
    /**
     * Starts as true, and neither constructor changes it, so only setRepeatable can clear it.
     */
    private boolean isRepeatable = true;

    /**
     * Speed defaults to 1 here; the three-argument constructor accepts any other rate.
     */
    public Animation(String jsonPath, String imagesPath) {
        this.jsonPath = jsonPath;
        this.imagesPath = imagesPath;
        this.speed = 1;
    }

    public Animation(String jsonPath, String imagesPath, int speed) {
        this.jsonPath = jsonPath;
        this.imagesPath = imagesPath;
        this.speed = speed;
    }

    public boolean isRepeatable() {
        return isRepeatable;
    }

    public void setRepeatable(boolean repeatable) {
        isRepeatable = repeatable;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public int getSpeed() {
        return speed;
    }

}
