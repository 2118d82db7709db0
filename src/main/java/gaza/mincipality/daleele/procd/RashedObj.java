/*
 * Plain holder for one hall row: identifier, hall name, capacity, procedure text and price, all
 * kept as strings. RashadCenterPage reads the procedure text of the first row, and
 * RashadListItemAdapter reads the name, price and capacity.
 */
package gaza.mincipality.daleele.procd;

public class RashedObj
{
    private String oid, hall, hall_capcity, proc, price;

    public String getOid()
    {
        return oid;
    }

    public void setOid(String oid)
    {
        this.oid = oid;
    }

    public String getHall()
    {
        return hall;
    }

    public void setHall(String hall)
    {
        this.hall = hall;
    }

    public String getHall_capcity()
    {
        return hall_capcity;
    }

    public void setHall_capcity(String hall_capcity)
    {
        this.hall_capcity = hall_capcity;
    }

    public String getProc()
    {
        return proc;
    }

    public void setProc(String proc)
    {
        this.proc = proc;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

}
