package gaza.mincipality.daleele.craft;

/**
 * One craft (workshop or shop) with the building and street it is in. All values are strings,
 * the street included, as the list and the building look-up use them.
 */
public class CraftsObj {
    private String name, builing, street, phone, mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuiling() {
        return builing;
    }

    public void setBuiling(String builing) {
        this.builing = builing;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
