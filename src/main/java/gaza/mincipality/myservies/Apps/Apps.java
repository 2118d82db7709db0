/*
 * Plain holder for one parsed entry: a service type plus sender and receiver stage strings, each
 * read and written only through its getter and setter.
 */
package gaza.mincipality.myservies.Apps;

public class Apps {
    public String  getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public void setSERVICE_TYPE(String SERVICE_TYPE ) {
         this.SERVICE_TYPE= SERVICE_TYPE;
    }
    public String getSENDER_STAGE() {
        return SENDER_STAGE;
    }

    public void setSENDER_STAGE(String SENDER_STAGE) {
        this.SENDER_STAGE = SENDER_STAGE;
    }

    public String getRECEIVER_STAGE() {
        return RECEIVER_STAGE;
    }
    public void setRECEIVER_STAGE(String RECEIVER_STAGE) {
        this.RECEIVER_STAGE = RECEIVER_STAGE;
    }
    /**
     * All three start null, so a getter returns null until the parser calls its setter.
     */
    private String SERVICE_TYPE , RECEIVER_STAGE,SENDER_STAGE;
}
