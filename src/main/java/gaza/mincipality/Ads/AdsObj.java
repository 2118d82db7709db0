/*
 * Plain data holder for one advert. SQLiteCon.GetAds creates it and fills the five strings through
 * the setters, and each field stays null until its setter runs.
 */
package gaza.mincipality.Ads;

import android.graphics.Bitmap;

/**
 * One advert as SQLiteCon.GetAds reads it: title and text are HTML, Bdate and Edate the days it
 * runs.
 */
public class AdsObj {
    /**
     * Each string is copied verbatim from the JSON row with getString, so no date or number is
     * parsed here.
     */
    private String title, text, Bdate, Edate, img;
    private Bitmap avatar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getEdate() {
        return Edate;
    }

    public void setEdate(String edate) {
        Edate = edate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }
}
