/*
 * Record shared by both complaint sources. Every field is a String with a plain getter and setter.
 * Which fields are filled depends on the code that built the object, so readers must expect the
 * others to be null.
 */
package gaza.mincipality.Shakwa;

/**
 * One complaint, either from the server (address, date, details, replay) or stored locally
 * (address, details, typeid, img, latitude, longitude, id). typeid is a spinner position.
 */
public class ShakwaObj {
    /**
     * Coordinates and id are kept as text; latitude and longitude take the strings Map2 returns,
     * such as "31.5", and the local table's columns read with getString.
     */
    private String id, address, details, typeid, img, latitude, longitude, date, replay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReplay() {
        return replay;
    }

    /**
     * getComplimant sets this to an empty string for local rows, while GetMyShakwa copies the
     * server's text.
     */
    public void setReplay(String replay) {
        this.replay = replay;
    }
}
