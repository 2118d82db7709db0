package gaza.mincipality.misc.user;

/**
 * One account of the logged-in user: its agreement number and the user's e-mail.
 */
public class CurrentUser {
    private String agreement_id, email;

    public String getAgreement_id() {
        return agreement_id;
    }

    public void setAgreement_id(String agreement_id) {
        this.agreement_id = agreement_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
