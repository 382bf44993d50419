/*
 * Names each cosmonaut and satellite animation and maps it to the asset paths the animator loads.
 * Each call to get builds a new Animation, so callers never share an instance.
 */
package com.talreria.novavpn.mainScreens.home;

enum CosmoAnimation {
    START_FLIGHT, END_FLIGHT, FLIGHT, FLOAT, ERROR, INTRO, SPUTNIK;

    public Animation get() {
        Animation animation;
        // Each branch pairs a JSON file with the image folder beside it; a constant with no case
        // of its own would fall through to the intro.
        switch (this) {
            case START_FLIGHT:
                animation = new Animation("FlightStart/cosmonautFlightStart.json", "FlightStart/images");
                break;
            case END_FLIGHT:
                animation = new Animation("FlightEnd/cosmonautFlightEnd.json", "FlightEnd/images");
                break;
            case FLIGHT:
                animation = new Animation("CosmonautFlight/fly.json", "CosmonautFlight/images");
                break;
            case FLOAT:
                animation = new Animation("CosmonautFloating/floating.json", "CosmonautFloating/images");
                break;
            case ERROR:
                animation = new Animation("CosmonautError/cosmonautError.json", "CosmonautError/images");
                break;
            case SPUTNIK:
                animation = new Animation("Sputnic/sputnik.json", "Sputnic/images");
                break;
            case INTRO:
            default:
                // Only the intro gets speed 2, so it plays at twice the rate of the others, which
                // keep the default of 1.
                animation = new Animation("CosmonautIntro/cosmonautIntro.json", "CosmonautIntro/images", 2);
                break;
        }
        return animation;
    }
}
