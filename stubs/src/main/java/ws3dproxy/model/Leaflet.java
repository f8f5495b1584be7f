package ws3dproxy.model;

import java.util.List;

/**
 * Stand-in for the WS3D client's leaflet: the jewels a creature is asked to collect.
 */
public class Leaflet {

    private final List<String> jewels;

    Leaflet(List<String> jewels) {
        this.jewels = jewels;
    }

    @Override
    public String toString() {
        return "Leaflet" + jewels;
    }
}
