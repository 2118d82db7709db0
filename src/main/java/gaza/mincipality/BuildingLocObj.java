/*
 * Holds one building's location data as private fields, each with a getter and a setter, and does
 * no validation or conversion.
 */
package gaza.mincipality;

public class BuildingLocObj {
	private String BUILD_NUM;
	private int STREET_NUM;
	private String LandMark;
	/**
	 * Boxed Double, so the centroid getters return null until set, unlike the int fields, which
	 * start at 0.
	 */
	private Double CentX;
	private Double CentY;
	/**
	 * Coordinates kept as text, separate from the numeric CentX and CentY. Setting one pair does
	 * not update the other.
	 */
	private String X;
	private String Y;
    private int OID;
	private int postal;
    
	public int getPostal() {
		return postal;
	}
	public void setPostal(int postal) {
		this.postal = postal;
	}
	public Double getCentX() {
		return CentX;
	}
	public void setCentX(Double centX) {
		this.CentX = centX;
	}
	public Double getCentY() {
		return CentY;
	}
	public void setCentY(Double centY) {
		this.CentY = centY;
	}
	public int getOID() {
		return OID;
	}
	public void setOID(int oID) {
		this.OID = oID;
	}
	public String getX() {
		return X;
	}
	public void setX(String x) {
		X = x;
	}
	public String getY() {
		return Y;
	}
	public void setY(String y) {
		Y = y;
	}
	public String getBUILD_NUM() {
		return BUILD_NUM;
	}
	public void setBUILD_NUM(String bUILD_NUM) {
		BUILD_NUM = bUILD_NUM;
	}
	public int getSTREET_NUM() {
		return STREET_NUM;
	}
	public void setSTREET_NUM(int sTREET_NUM) {
		STREET_NUM = sTREET_NUM;
	}
	public String getLandMark() {
		return LandMark;
	}
	public void setLandMark(String landMark) {
		LandMark = landMark;
	}
	
}
