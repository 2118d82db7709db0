package gaza.mincipality.Shakwa;

/**
 * One complaint sub type: its id and the label the spinner shows.
 */
public class ShkSubTypeObj {
    private String oid, name;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
