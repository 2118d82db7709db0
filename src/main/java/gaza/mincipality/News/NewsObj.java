/*
 * Plain data holder for one news item. SQLiteCon.GetNews sets the six strings from the JSON keys
 * of the same names, and the bitmap is set separately through setAvatar, so the text and the image
 * can be filled at different times.
 */
package gaza.mincipality.News;

import android.graphics.Bitmap;

/**
 * One news item as SQLiteCon.GetNews reads it. The avatar stays null until an adapter has loaded
 * the image.
 */
public class NewsObj {
    /**
     * img and img_app are two separate image references, each copied from its own key; t2 likewise
     * comes from the key "t2".
     */
    private String title, t2, details, date, img, img_app;
    private Bitmap avatar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_app() {
        return img_app;
    }

    public void setImg_app(String img_app) {
        this.img_app = img_app;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }
}
