package gaza.mincipality.misc;

/**
 * One spinner entry: an id and the label shown for it.
 */
public class spObj {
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
