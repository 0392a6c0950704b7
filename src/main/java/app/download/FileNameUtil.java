package app.download;

/**
 * Helpers for local file names.
 */
public class FileNameUtil {

    /**
     * Cuts the name at the last occurrence of a marker and appends a fixed suffix.
     */
    public static String normalizeName(String name) {
        if (name != null) {
            int end = 
                    name.lastIndexOf(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
            if (end != -1) {
                name = name.substring(0, end);
            }
            
            name = name.concat(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
        }
        return name;
    }
    
    /**
     * Returns true when the name equals a fixed value.
     */
    public static boolean isDefaultValue(String filename) {
        return solritec.eu.eu.u6.oio_2.eu(new byte[]{},
                new byte[]{}).equals(filename);
    }
}
