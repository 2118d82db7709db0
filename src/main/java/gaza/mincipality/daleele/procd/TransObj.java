/*
 * Plain holder for a named list entry with an identifier, a service name and notes, all strings;
 * TransPage and ViolationsPage both list these and pass the identifier on.
 */
package gaza.mincipality.daleele.procd;

public class TransObj
{
    private String oid, ServiesName, Notes;

    public String getNotes()
    {
        return Notes;
    }

    public void setNotes(String notes)
    {
        Notes = notes;
    }

    public String getOid()
    {
        return oid;
    }

    public void setOid(String oid)
    {
        this.oid = oid;
    }

    public String getServiesName()
    {
        return ServiesName;
    }

    public void setServiesName(String servicesName)
    {
        ServiesName = servicesName;
    }

}
