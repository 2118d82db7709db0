/*
 * Plain string holder for one transaction type and its details. TransTypeListItemAdapter shows
 * only the transaction name. TransTypePage copies the required documents, follow-up procedure,
 * stage, interval and fee into intent extras for TransDetialsPage.
 */
package gaza.mincipality.daleele.procd;

public class TransDetialsObj
{
    /**
     * All fields are strings and pass on unchanged; nothing here parses or validates them.
     */
    private String oid, service_oid, trans_name, interval, fee;
    private String stage, req_doc, follow_proc;
    /**
     * Capitalised, unlike the other fields, so its setter can assign without this. because the
     * parameter name differs only in case.
     */
    private String TransType;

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

    public String getTrans_name()
    {
        return trans_name;
    }

    public void setTrans_name(String trans_name)
    {
        this.trans_name = trans_name;
    }

    public String getTransType()
    {
        return TransType;
    }

    public void setTransType(String transType)
    {
        TransType = transType;
    }

    public String getReq_doc()
    {
        return req_doc;
    }

    public void setReq_doc(String req_doc)
    {
        this.req_doc = req_doc;
    }

    public String getFollow_proc()
    {
        return follow_proc;
    }

    public void setFollow_proc(String follow_proc)
    {
        this.follow_proc = follow_proc;
    }

    public String getStage()
    {
        return stage;
    }

    public void setStage(String stage)
    {
        this.stage = stage;
    }

    public String getInterval()
    {
        return interval;
    }

    public void setInterval(String interval)
    {
        this.interval = interval;
    }

    public String getFee()
    {
        return fee;
    }

    public void setFee(String fee)
    {
        this.fee = fee;
    }
}
