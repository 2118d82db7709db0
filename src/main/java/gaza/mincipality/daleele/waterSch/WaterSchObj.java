package gaza.mincipality.daleele.waterSch;

/**
 * One entry of the water schedule. WaterSchOsm only declares a list of it.
 */
public class WaterSchObj {
}
