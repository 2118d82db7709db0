package gaza.mincipality.misc;

/**
 * One craft on the map: its name and the comma-separated X (longitude) and Y (latitude) lists of
 * its building's outline.
 */
public class MapObj {
    private String craftName, x, y;

    public String getCraftName() {
        return craftName;
    }

    public void setCraftName(String craftName) {
        this.craftName = craftName;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
