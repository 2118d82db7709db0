/*
 * Holds one bill's fields as plain strings, filled through setters and read through getters, with
 * no parsing, checks or defaults. Numbers, dates and readings stay in whatever text form they were
 * set with. Any conversion, such as taking a date prefix or adding to a price, happens in the code
 * that reads them. Unset fields stay null.
 */
package gaza.mincipality.Bill;

public class BillObj {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly, bypassing the accessors.
     */
    String id;
    String AGREEMENT_ID;
    String ARABIC_NAME;
    /**
     * BillAdapter takes the first ten characters of this value, so it must be at least that long
     * when the bill is listed.
     */
    String VOUCHER_DATE;
    String Amount_cons;
    String Price_cons;
    String Properties;
    String Homes;
    String Cleanliness;
    String Mic;
    String TOTAL;
    String Drainage;
    String PrvRead;
    String AccName;
    String Servies;
    String counter_read;
    String arrears;
    String curr_ads;
    String late_ads;
    String reward;
    String rent;
    String voch_net;
    String lic_build;
    String late_lic_build;
    String misc;
    String sattelment;
    String late_percent;
    String total_prv;

    public String getMic() {
        return Mic;
    }

    /**
     * The parameter differs from the field only in case, so a bare assignment reaches the field;
     * setters whose parameter has the same name as the field need this. instead.
     */
    public void setMic(String mic) {
        Mic = mic;
    }

    public String getCrafts() {
        return crafts;
    }

    public void setCrafts(String crafts) {
        this.crafts = crafts;
    }

    /**
     * Declared after its accessors; a Java field is visible to every method of the class wherever
     * it appears.
     */
    String crafts;

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    /**
     * Stored separately from curr_ads and late_ads, and nothing in this class keeps them
     * consistent.
     */
    String ads;

    /**
     * The no-argument constructor leaves every field null until a setter runs.
     */
    public BillObj() {
    }
    public String getLic_build() {
        return lic_build;
    }

    public void setLic_build(String lic_build) {
        this.lic_build = lic_build;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getSattelment() {
        return sattelment;
    }

    public void setSattelment(String sattelment) {
        this.sattelment = sattelment;
    }

    public String getLate_percent() {
        return late_percent;
    }

    public void setLate_percent(String late_percent) {
        this.late_percent = late_percent;
    }

    public String getTotal_prv() {
        return total_prv;
    }

    public void setTotal_prv(String total_prv) {
        this.total_prv = total_prv;
    }

    public String getLate_lic_build() {
        return late_lic_build;
    }

    public void setLate_lic_build(String late_lic_build) {
        this.late_lic_build = late_lic_build;
    }

    public String getVoch_net() {
        return voch_net;
    }

    public void setVoch_net(String voch_net) {
        this.voch_net = voch_net;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getArrears() {
        return arrears;
    }

    public String getCounter_read() {
        return counter_read;
    }

    public void setCounter_read(String counter_read) {
        this.counter_read = counter_read;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the previous value.
     */
    public void setArrears(String arrears) {
        this.arrears = arrears;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAGREEMENT_ID() {
        return AGREEMENT_ID;
    }

    public void setAGREEMENT_ID(String AGREEMENT_ID) {
        this.AGREEMENT_ID = AGREEMENT_ID;
    }

    public String getARABIC_NAME() {
        return ARABIC_NAME;
    }

    public void setARABIC_NAME(String ARABIC_NAME) {
        this.ARABIC_NAME = ARABIC_NAME;
    }

    public String getVOUCHER_DATE() {
        return VOUCHER_DATE;
    }

    public void setVOUCHER_DATE(String VOUCHER_DATE) {
        this.VOUCHER_DATE = VOUCHER_DATE;
    }

    public String getAmount_cons() {
        return Amount_cons;
    }

    public void setAmount_cons(String amount_cons) {
        Amount_cons = amount_cons;
    }

    public String getPrice_cons() {
        return Price_cons;
    }

    public void setPrice_cons(String price_cons) {
        Price_cons = price_cons;
    }

    public String getProperties() {
        return Properties;
    }

    public void setProperties(String properties) {
        Properties = properties;
    }

    public String getHomes() {
        return Homes;
    }

    public void setHomes(String homes) {
        Homes = homes;
    }

    public String getCleanliness() {
        return Cleanliness;
    }

    public void setCleanliness(String cleanliness) {
        Cleanliness = cleanliness;
    }

    /**
     * TOTAL is stored as given and is not computed from the component charges held in this object.
     */
    public String getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(String TOTAL) {
        this.TOTAL = TOTAL;
    }

    public String getDrainage() {
        return Drainage;
    }

    public void setDrainage(String drainage) {
        Drainage = drainage;
    }

    public String getPrvRead() {
        return PrvRead;
    }

    public void setPrvRead(String prvRead) {
        PrvRead = prvRead;
    }

    public String getAccName() {
        return AccName;
    }

    public void setAccName(String accName) {
        AccName = accName;
    }

    public String getServies() {
        return Servies;
    }

    public void setServies(String servies) {
        Servies = servies;
    }

    /**
     * late_rent, like crafts and ads, is declared next to its accessors rather than with the
     * fields at the top.
     */
    public String getLate_rent() {
        return late_rent;
    }

    public void setLate_rent(String late_rent) {
        this.late_rent = late_rent;
    }

    String late_rent;

    public String getCurr_ads() {
        return curr_ads;
    }

    public void setCurr_ads(String curr_ads) {
        this.curr_ads = curr_ads;
    }

    public String getLate_ads() {
        return late_ads;
    }

    public void setLate_ads(String late_ads) {
        this.late_ads = late_ads;
    }

    public String getReward() {
        return reward;
    }

    /**
     * Like the others, reward is stored as text, and callers convert it if they need a number.
     */
    public void setReward(String reward) {
        this.reward = reward;
    }
}
