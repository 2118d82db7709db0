package gaza.mincipality.daleele.procd;

/**
 * One device row of the limb centre. intro is the same page text on every row; PLCAPage shows
 * the first one.
 */
public class PLCAObj
{
    private String intro, device_name, price, interval, physiotherapist;

    public String getIntro()
    {
        return intro;
    }

    public void setIntro(String intro)
    {
        this.intro = intro;
    }

    public String getDevice_name()
    {
        return device_name;
    }

    public void setDevice_name(String device_name)
    {
        this.device_name = device_name;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getInterval()
    {
        return interval;
    }

    public void setInterval(String interval)
    {
        this.interval = interval;
    }

    public String getPhysiotherapist()
    {
        return physiotherapist;
    }

    public void setPhysiotherapist(String physiotherapist)
    {
        this.physiotherapist = physiotherapist;
    }
}
