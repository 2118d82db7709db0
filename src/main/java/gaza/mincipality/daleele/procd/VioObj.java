/*
 * Plain string holder for one violation type row: identifier, service identifier, type name,
 * procedure text and the text returned by getVoi_statmnt_low. ViolstTypeListItemAdapter shows the
 * type name. ViolationTypeLstPage passes the procedure text and the getVoi_statmnt_low text to
 * ViolationDetialsPage.
 */
package gaza.mincipality.daleele.procd;

public class VioObj
{
    private String oid, service_oid, vio_type, vio_proc, voi_statmnt_low;

    public String getOid()
    {
        return oid;
    }

    public void setOid(String oid)
    {
        this.oid = oid;
    }

    public String getService_oid()
    {
        return service_oid;
    }

    public void setService_oid(String service_oid)
    {
        this.service_oid = service_oid;
    }

    public String getVio_type()
    {
        return vio_type;
    }

    public void setVio_type(String vio_type)
    {
        this.vio_type = vio_type;
    }

    public String getVio_proc()
    {
        return vio_proc;
    }

    public void setVio_proc(String vio_proc)
    {
        this.vio_proc = vio_proc;
    }

    public String getVoi_statmnt_low()
    {
        return voi_statmnt_low;
    }

    public void setVoi_statmnt_low(String voi_statmnt_low)
    {
        this.voi_statmnt_low = voi_statmnt_low;
    }
}
