package gaza.mincipality.misc;

/**
 * Home keeps a field of this type; no member of it is used.
 */
public class SecurityUtils {
}
