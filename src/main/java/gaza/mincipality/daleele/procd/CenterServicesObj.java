/*
 * Plain holder for one center service row: seven String fields with getters and setters. None of
 * them checks its input, so any field may be null. The list adapters read type, fee, procedure and
 * description, and Es3adListItemAdapter also reads interval.
 */
package gaza.mincipality.daleele.procd;

public class CenterServicesObj {
  private String oid;
  private String service_type;
  private String desc;
  private String proc;
  private String fee;
  private String center;
  /**
   * Read only by Es3adListItemAdapter, where it is shown after the execution-duration label.
   */
  private String interval;
public String getOid() {
	return oid;
}
public void setOid(String oid) {
	this.oid = oid;
}
public String getService_type() {
	return service_type;
}
public void setService_type(String service_type) {
	this.service_type = service_type;
}
public String getDesc() {
	return desc;
}
public void setDesc(String desc) {
	this.desc = desc;
}
public String getProc() {
	return proc;
}
public void setProc(String proc) {
	this.proc = proc;
}
public String getFee() {
	return fee;
}
public void setFee(String fee) {
	this.fee = fee;
}
public String getCenter() {
	return center;
}
public void setCenter(String center) {
	this.center = center;
}
public String getInterval() {
	return interval;
}
public void setInterval(String interval) {
	this.interval = interval;
}
}
